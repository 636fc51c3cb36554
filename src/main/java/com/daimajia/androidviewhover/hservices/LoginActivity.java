/*
 * Signs a user in by mobile number: the entry becomes a sheet query that is fetched through the
 * shared Volley queue, and the table in the reply is scanned for a row whose column E equals the
 * entry exactly. On a match, that row's cells are copied onto the MyApplication instance and
 * ProfileActivity is opened to show them. Otherwise a help dialog offers email or chat contact.
 * login() must create pDialog before makeJsonObjectRequest shows it, and the Volley listeners,
 * processJson and the dialogs all run on the main thread. Interstitial ads are reloaded after each
 * close, and they sit in front of the back and home actions.
 */
package com.daimajia.androidviewhover.hservices;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {


    /**
     * Tag for the log line written when a Volley request fails.
     */
    private static String TAG = LoginActivity.class.getSimpleName();
    private TextView infoBox;
    private ListView matchesListView;
    private ProgressDialog pDialog;
    EditText loginEntered, mobileEntered;

    /**
     * Keys passed to InvalidLogin to choose the dialog's title and text. Any other key, such as
     * RETRY_LOGIN or an unknown string, falls through to the generic "Attempt Failed" wording.
     */
    private String INVALID_LOGIN = "invalid";
    private String RETRY_LOGIN = "retry";
    private String EMPTY_LOGIN = "empty";
    /**
     * Starts at 1 and is incremented after every back press; onBackPressed only acts while it is
     * positive.
     */
    public  int exitcount = 1;
    String query = "";
    private String message = "";
    /**
     * Cells of the row processJson read most recently, by column index. They are copied to the
     * application only when that row matches the entered number.
     */
    String sno,join_date,room_no,name,mobile_number,photo,rent,food,eb,total,credit,balance,deposit,refund,personalMess,announcement_single,address,parent_name,photo_link="",attendence="",feesStatus="";
    private String jsonResponse;
    String personalized_msg="";
    String studentname="";
    int student_class ;
    int roll_no;
    int day,month,year;
    ArrayList<String>  al_event_date = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen_layout);


        // submit from the keyboard's done action
        final EditText edit_txt = (EditText) findViewById(R.id.loginEntered);
        // Returns true only for the Done action, so any other IME action keeps its default
        // handling.
        edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    handled = true;
                }
                return handled;
            }
        });
        //Add Interstitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                adclose_home();

            }
        });
        // Starts loading the first ad now, so isLoaded() can already be true when back or home is
        // pressed.
        requestNewInterstitial();
        SharedPreferences settings = getSharedPreferences("AppFirstLaunch", MODE_PRIVATE);
        // The default of true makes a missing key count as the first launch. The flag is then
        // written false once, synchronously through commit().
        if (settings.getBoolean("AppFirstLaunch", true)) {
            settings.edit().putBoolean("AppFirstLaunch", false).commit();
        }


        infoBox = (TextView) findViewById(R.id.txtInfo);
        // Same view as edit_txt above, so the typed text and the Done action share one field.
        mobileEntered = (EditText) findViewById(R.id.loginEntered);
    }



//Login get entered
    public void login(View view) {
        // Click entry point for the layout's button; it shares the whole flow with the keyboard
        // Done action.
        login();
    }

    public void login() {
        try {
            // When offline, no request is sent and only the info box changes, though
            // checkConnection may also have shown its dialog.
            if (checkConnection()) {
                String enteredNumber = mobileEntered.getText().toString().trim();
                // quotes would end the query literal; the value is also URL-encoded
                String safeEntry = URLEncoder.encode(enteredNumber.replace("'", ""), "UTF-8");
                String selectLogin = MyApplication.SHEETS_URL + "tq?tqx=out:JSON&tq=select%20*%20where%20(H%20contains%20'" + safeEntry + "')&key=" + MyApplication.KEY;
                query = selectLogin;
                if (!query.isEmpty()) {
                    // The dialog must exist before makeJsonObjectRequest, because showpDialog
                    // dereferences it. It is not cancelable, so the user can't leave it while the
                    // request runs.
                    pDialog = new ProgressDialog(this);
                    pDialog.setMessage("Authenticating...");
                    pDialog.setCancelable(false);
                    // Column E holds the mobile number. For input 98'765 the quote is removed and
                    // the query reads select * where (E contains '98765'). Because "contains" can
                    // return partial matches, processJson compares each returned row again for
                    // equality.
                    String selectLogin_new = MyApplication.SHEETS_URL + "tq?tqx=out:JSON&tq=select%20*%20where%20(E%20contains%20'"+safeEntry+"')&key=" + MyApplication.KEY;
                    makeJsonObjectRequest(selectLogin_new);
                }
            } else {
                infoBox.setText("Check Internet Connection & Try");
            }

        } catch (Exception e) {
            // Any exception in building the query, such as from encoding, ends as a toast rather
            // than a crash.
            Toast.makeText(getApplicationContext(), "In login exception"+e, Toast.LENGTH_SHORT).show();
        }
    }

    private void printOut(final String msg)
    {
        // Posts the toast to the UI thread, so printOut can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, "In print:"+msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void processJson(JSONObject jsonObject) {
        // Stays "fail" only when the field is empty, and in that case no rows are compared.
        String enteredNumber="fail";
        try {
            boolean login = false;
            boolean isMobileNumberEntered=true;
            // An empty field shows the EMPTY dialog and skips the row scan. Setting
            // isMobileNumberEntered to false also keeps the failure branch below from showing a
            // second dialog.
            if (mobileEntered.getText().toString().length()==0) {
                Toast.makeText(getApplicationContext(), "no value entered", Toast.LENGTH_SHORT).show();
                isMobileNumberEntered=false;
                InvalidLogin(EMPTY_LOGIN);
            }else{
                enteredNumber = mobileEntered.getText().toString().trim();

            }


            if (mobileEntered.getText().toString().length()!=0 && isMobileNumberEntered==true) {
                // A null table from extractTable throws a NullPointerException here, which this
                // catch does not take, so it reaches onResponse and shows the retry dialog.
                JSONArray rows = jsonObject.getJSONArray("rows");
                for (int r = 0; r < rows.length(); r++) {
                    JSONObject row = rows.getJSONObject(r);
                    JSONArray columns = row.getJSONArray("c");


                    try {
                        // Columns 0 to 14 and 16 are read; column 15 is skipped.
                        sno=cell(columns, 0);
                        join_date=cell(columns, 1);
                        room_no=cell(columns, 2);
                        name=cell(columns, 3);
                        mobile_number=cell(columns, 4);
                        photo=cell(columns, 5);
                        rent=cell(columns, 6);
                        food=cell(columns, 7);
                        eb=cell(columns, 8);
                        total=cell(columns, 9);
                        credit=cell(columns, 10);
                        balance=cell(columns, 11);
                        deposit=cell(columns, 12);
                        refund=cell(columns, 13);
                        personalMess=cell(columns, 14);
                        announcement_single=cell(columns, 16);
                    }

                    catch (Exception e){
                        // an empty or missing cell reads as null; the others are still read
                    }


                    // Exact string equality between column 4's raw value and the trimmed entry.
                    // For example, entry 98765 does not match a row value of 9876543 that
                    // "contains" returned. If several rows match, the last one's values are the
                    // ones left on the application. A missing "v" here throws a JSONException,
                    // which ends the scan through the outer catch.
                    if (columns.getJSONObject(4).getString("v").equals(enteredNumber)){
                        ((MyApplication) this.getApplication()).setSno(sno);
                        ((MyApplication) this.getApplication()).setJoin_date(join_date);
                        ((MyApplication) this.getApplication()).setRoom_no(room_no);
                        ((MyApplication) this.getApplication()).setName(name);
                        ((MyApplication) this.getApplication()).setMobile_number(mobile_number);
                        ((MyApplication) this.getApplication()).setPhoto(photo);
                        ((MyApplication) this.getApplication()).setRent(rent);
                        ((MyApplication) this.getApplication()).setFood(food);
                        ((MyApplication) this.getApplication()).setEb(eb);
                        ((MyApplication) this.getApplication()).setTotal(total);
                        ((MyApplication) this.getApplication()).setCredit(credit);
                        ((MyApplication) this.getApplication()).setBalance(balance);
                        ((MyApplication) this.getApplication()).setDeposit(deposit);
                        ((MyApplication) this.getApplication()).setRefund(refund);

                        ((MyApplication) this.getApplication()).setPersonalMess(personalMess);
                        ((MyApplication) this.getApplication()).setAnnouncment_single(announcement_single);
                        login=true;
                    }

                }
            }

            // Dismissed here, and hidepDialog in onResponse checks isShowing, so its second call
            // does nothing.
            if(pDialog.isShowing()){
                pDialog.dismiss();
            }
            if(login) {
                Toast.makeText(getApplicationContext(), "Valid Login", Toast.LENGTH_SHORT).show();
                // Opens the profile screen without finishing this activity.
                SuccessLogin();
                infoBox.setText(message);
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Calendar cal = Calendar.getInstance()  ;
                Date date = cal.getTime();

            }else{
                Toast.makeText(getApplicationContext(), "InValid Login Number", Toast.LENGTH_SHORT).show();
                // loginAttempts is static and post-incremented, so the first failure shows 1, the
                // second shows 2, and the count carries over to new LoginActivity instances in the
                // same process.
                infoBox.setText("Invalid Login Attempts :"+loginAttempts++);
                // Only when something was entered, since the empty case already showed its own
                // dialog above.
                if (isMobileNumberEntered) {
                    InvalidLogin(INVALID_LOGIN);
                }
            }

        } catch (JSONException e) {
            // Only printed; onResponse still calls hidepDialog afterwards, so the progress dialog
            // closes.
            e.printStackTrace();
        }
    }


    /**
     * Count of failed attempts, shared by every instance of this activity.
     */
    static   int loginAttempts = 1 ;


    public void SuccessLogin(){
        Intent intent = new Intent(this, ProfileActivity.class);
        // With CLEAR_TOP, if a ProfileActivity already sits in the task, the activities above it
        // are cleared and it is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Checking Internet connectivity
     *
     * @return Boolean
     */

    public boolean checkConnection() {
        // Stays false if any check throws.
        boolean check = false;
        try {
            // All three checks run, and run again for the log lines, but only
            // isNetworkAvailableOld decides the result. isNetworkAvailable throws when there is no
            // active network, which moves control to the catch and the no-internet dialog.
            haveNetworkConnection();
            isNetworkAvailable();
            isNetworkAvailableOld();
            System.out.println("net connection: "+haveNetworkConnection());
            System.out.println("internet connection:"+isNetworkAvailable());
            System.out.println("connectin: "+isNetworkAvailableOld());
            check = isNetworkAvailableOld();
        } catch (Exception e) {
            dialogNoInternet();
        }

        return check;
    }

    /**
     * Return Alert dialog
     */
    public void dialogNoInternet() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("No Internet Connection");
        alertDialogBuilder
                .setMessage("Please check Internet Connection and try again !!")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                // After the dialog closes, a fresh LoginActivity is started on top
                                // of this one.
                                takeLogin();

                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sending into login page
     */

    public void takeLogin() {
        // A new instance is launched each time; the current one is not finished.
        final Intent loginIntent = new Intent(this, LoginActivity.class);
        System.out.println("in catch no intenet code");
        Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
        Toast.makeText(getApplicationContext(), "Connect Inernter & Try Again.", Toast.LENGTH_SHORT).show();
        startActivity(loginIntent);
    }

    /**
     * Checking Internet through Router.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // Any WIFI or MOBILE entry that is connected makes the result true; other network types
        // are ignored.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Checking Internet through Connection.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so with no network
        // this line throws instead of returning false.
        return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Checking Internet through the active network.
     */
    private boolean isNetworkAvailableOld() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The null check makes this method return false when there is no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Method to make json object request where json response starts with {
     */

    private void makeJsonObjectRequest(String urlJsonObj) {
        // Relies on pDialog having been created by login() just before this call.
        showpDialog();

        StringRequest postRequest = new StringRequest (Request.Method.GET, urlJsonObj,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response is the table JSON wrapped in other text, so
                            // extractTable cuts out the inner object before processJson reads its
                            // rows.
                            JSONObject object = extractTable(response);
                            processJson(object);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while parsing or matching shows the retry dialog.
                            InvalidLogin(RETRY_LOGIN);
                        }
                        // Runs after both the success path and the failure path.
                        hidepDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error response " + error.getMessage());
                        // Network and HTTP errors are logged and then shown as the retry dialog.
                        InvalidLogin(RETRY_LOGIN);
                        hidepDialog();
                    }


                }
        ) {
            /**
             * Passing some request Data
             */
            @Override
            protected Map<String, String> getParams() {
                // A fixed rows=rows parameter map handed to Volley with the request.
                Map<String, String> datas = new HashMap<>();
                datas.put("rows", "rows");
                return datas;
            }


            /**
             * Request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;


            }

        };

        /**
         *Adding request to request queue
         */


        MyApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * Showing and hiding the progress dialog.
     */

    private void showpDialog() {
        // The isShowing check keeps a second call from showing the dialog again.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Extracting the table object from the google tables response.
     */

    protected JSONObject extractTable(String result) {
        JSONObject table = null;
        try {
            // Worked example: for x({"a":1,"table":{"rows":[]}}), the first '{' opens the outer
            // object, the second opens the table, and the last '}' closes the outer object. The
            // substring runs from the second brace up to, but not including, that last one, which
            // gives {"rows":[]}. This relies on the table being the first nested object in the
            // reply.
            int responseStart = result.indexOf("{");
            int tableStart = result.indexOf("{", responseStart + 1);
            int responseEnd = result.lastIndexOf("}");
            String jsonResponse = result.substring(tableStart, responseEnd);
            try {
                table = new JSONObject(jsonResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return table;
    }
    /**
     * Value of a cell, or null where the sheet leaves it empty.
     */
    private String cell(JSONArray columns, int index) {
        // optJSONObject gives null both for an index past the end of the row and for a JSON null
        // entry, so short rows and empty cells read the same way.
        JSONObject cell = columns.optJSONObject(index);
        // A present value is returned in its string form, numbers included.
        return cell == null || cell.isNull("v") ? null : cell.optString("v");
    }

    /**
     * Alert dialog for invalid login.
     * @param message
     */

    public void InvalidLogin(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        View dialogLayout = LayoutInflater.from(LoginActivity.this).inflate(R.layout.custom, null);

        // The key picks the title. RETRY and any unknown key get the same title as EMPTY.
        if(message.equals(INVALID_LOGIN)) {
            builder.setTitle("Invalid Login");
        }else  if(message.equals(EMPTY_LOGIN)) {
            builder.setTitle("\nAttempt Failed");
        }else  if(message.equals("Question")) {
            builder.setTitle("\n Question");
        }


        else{
            builder.setTitle("\nAttempt Failed");
        }

        TextView text=(TextView)dialogLayout.findViewById(R.id.text);
        ImageView image=(ImageView)dialogLayout.findViewById(R.id.image);
        text.setTextSize(15);
        if (message.equals(INVALID_LOGIN)) {
            text.setText( "Incorrect details entered..\nPlease contact Adminstrator to get access.");}
        else if (message.equals(EMPTY_LOGIN)) {
            text.setText("\n    Please enter Details and try again,If you are already Member and not able to login,then click on gmail \n" +
                    "and reply your detais !! We will get back to you");

        }

        else if (message.equals("Question")){
            text.setText("\n      If you are already Member and not able to login,then click on gmail \nand reply your detais !! We will get back to you");
            // Only the "Question" variant hides the layout's image.
            image.setVisibility(View.GONE);
        }

        else{
            text.setText("\n       Attempt Failed,Please try again,If you are already Member and not able to login,then click on gmail and reply your detais !! We will get back to you");
        }




        builder.setView(dialogLayout);



        ImageView dialogButton=(ImageView) dialogLayout.findViewById(R.id.gmail);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chooser for a plain-text email with the recipient, subject and a fill-in
                // template set in advance.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@hostel.example" });
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Already Member - Not able to Login");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Please fill the below details\nRoom No: ?. \nName: ? \nMobile Number:");
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            }
        });

        ImageView whatsapp=(ImageView) dialogLayout.findViewById(R.id.whatsapp);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed number handed to sendtoWhatsapp, which opens a chat with it.
                String number="+15550100000";
                sendtoWhatsapp(number);
            }
        });


        // Ok only closes the dialog; no retry is started.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                dlg.cancel();
            }
        });
        builder.show();

    }


    // Ads
    InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        // exitcount starts at 1 and is incremented after every press. super.onBackPressed is never
        // called, so back never closes the activity by the default route.
        if (exitcount > 0) {
            // An ad is shown only when one has loaded and the app flag equals SHOW_ADDS. Closing
            // it fires the listener that opens MainActivity.
            if (mInterstitialAd.isLoaded() && MyApplication.add_Status.equals("SHOW_ADDS")) {
                mInterstitialAd.show();
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        LoginActivity.this);
                alertDialogBuilder.setTitle("Exit");
                alertDialogBuilder
                        .setMessage("Do you really want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            final DialogInterface dialog, final int id) {
                                        // Yes sends the user to the launcher home screen without
                                        // finishing this activity.
                                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                                        startMain.addCategory(Intent.CATEGORY_HOME);
                                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(startMain);
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            final DialogInterface dialog, final int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }

        exitcount++;


    }

    // shows the interstitial if loaded, otherwise goes home
    public void gotoHome(View view) {

        // Same ad rule as the back press. The toast and the ad replace the navigation, which then
        // happens through the ad-close listener.
        if (mInterstitialAd.isLoaded() && MyApplication.add_Status.equals("SHOW_ADDS")) {
            Toast.makeText(getApplicationContext(), "add  loading..", Toast.LENGTH_SHORT).show();
            mInterstitialAd.show();
        } else {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            // This activity is finished only on the path without an ad.
            finish();
        }
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                                           .build();
        // Loading is asynchronous, and isLoaded() stays false until it completes.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Opens MainActivity after an ad closes without finishing this activity.
     */
    public void adclose_home(){    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
    }

    // Send to whatsapp
    public void sendtoWhatsapp(String details)  //details as phone number with country code
    {
        // An smsto: URI with the given number. setPackage limits the intent to one app package,
        // and the chooser is given an empty title.
        Uri uri = Uri.parse("smsto:" + details);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));
    }


    public void question_actual(View view){
        // Button handler that shows the help dialog in its "Question" form, without the image.
        InvalidLogin("Question");
    }
}
