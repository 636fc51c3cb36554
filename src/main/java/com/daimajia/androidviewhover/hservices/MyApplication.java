/*
 * Application object that keeps a single process-wide instance, a lazily built Volley request
 * queue and the logged-in resident's record as plain string fields. onCreate stores the instance,
 * so getInstance returns null until the platform has created the application. getRequestQueue
 * builds the queue on first use, and every later call shares that queue. KEY and SHEETS_URL are
 * static and can be changed, so tests can point requests at another sheet or host before any
 * request is sent. The record fields start null and are filled during login, as LoginTest checks
 * through getName and getMobile_number.
 */
package com.daimajia.androidviewhover.hservices;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {

    // key of the hostel's Google Sheet
    public static String KEY = "HOSTEL_SHEET_KEY";
    // address of the sheet query service
    public static String SHEETS_URL = "https://spreadsheets.google.com/";
    public static String add_Status = "SHOW_ADDS";

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    /**
     * Each field stays null until its setter is called, and the getters return it unchanged with
     * no parsing, so amounts such as rent or balance are kept as text.
     */
    private String sno, join_date, room_no, name, mobile_number, photo, rent, food, eb, total, credit, balance, deposit, refund, personalMess, announcment_single;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Uses the application context so that the queue does not keep an activity alive.
     * Volley.newRequestQueue returns a started queue, and the one built here is reused for the
     * rest of the process.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Generic over the response type so that any Volley request can be queued; the first call also
     * creates the queue.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public String getSno() { return sno; }
    public void setSno(String sno) { this.sno = sno; }

    public String getJoin_date() { return join_date; }
    public void setJoin_date(String join_date) { this.join_date = join_date; }

    public String getRoom_no() { return room_no; }
    public void setRoom_no(String room_no) { this.room_no = room_no; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getMobile_number() { return mobile_number; }
    public void setMobile_number(String mobile_number) { this.mobile_number = mobile_number; }

    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }

    public String getRent() { return rent; }
    public void setRent(String rent) { this.rent = rent; }

    public String getFood() { return food; }
    public void setFood(String food) { this.food = food; }

    public String getEb() { return eb; }
    public void setEb(String eb) { this.eb = eb; }

    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }

    public String getCredit() { return credit; }
    public void setCredit(String credit) { this.credit = credit; }

    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }

    public String getDeposit() { return deposit; }
    public void setDeposit(String deposit) { this.deposit = deposit; }

    public String getRefund() { return refund; }
    public void setRefund(String refund) { this.refund = refund; }

    public String getPersonalMess() { return personalMess; }
    public void setPersonalMess(String personalMess) { this.personalMess = personalMess; }

    public String getAnnouncment_single() { return announcment_single; }
    public void setAnnouncment_single(String announcment_single) { this.announcment_single = announcment_single; }
}
