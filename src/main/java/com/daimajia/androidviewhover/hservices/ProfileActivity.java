/*
 * Displays the signed-in user's record: every value is read back from the getters of the
 * MyApplication instance that LoginActivity filled in after a successful match, then written into
 * text views. The photo link is loaded into an image view through Picasso. Nothing here fetches
 * data itself, so the screen shows whatever was stored last, or nulls if no login has filled the
 * application yet. The back action leads to MainActivity and closes this screen instead of
 * returning to the login screen.
 */
package com.daimajia.androidviewhover.hservices;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class ProfileActivity extends Activity {

    TextView sno,join_date,room_no,name,mobile_number,rent,food,eb,total,credit,balance,deposit,refund,personalized_msg,announcement_info_msg;
    ImageView profileimage;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);


        // Binds each text view to the layout field with the same name, so each one matches the
        // value it later receives.
        sno=(TextView)findViewById(R.id.sno);
        join_date=(TextView)findViewById(R.id.join_date);
        room_no=(TextView)findViewById(R.id.room_no);
        name=(TextView)findViewById(R.id.name);
        mobile_number=(TextView)findViewById(R.id.mobile_number);
        rent=(TextView)findViewById(R.id.rent);
        food=(TextView)findViewById(R.id.food);
        eb=(TextView)findViewById(R.id.eb);
        total=(TextView)findViewById(R.id.total);
        credit=(TextView)findViewById(R.id.credit);
        balance=(TextView)findViewById(R.id.balance);
        deposit=(TextView)findViewById(R.id.deposit);
        refund=(TextView)findViewById(R.id.refund);


        personalized_msg=(TextView)findViewById(R.id.personalized_msg);


        announcement_info_msg=(TextView)findViewById(R.id.announcement_info_msg);

                 //for show image in imageview
        profileimage=(ImageView)findViewById(R.id.profileimage);

        // The photo cell taken from column 5 of the matched row, used as the image URL.
        String photo_link=((MyApplication) this.getApplication()).getPhoto();


        // These values come from LoginActivity.processJson. Cells that were empty in the sheet
        // arrive here as null.
        String sno_=((MyApplication) this.getApplication()).getSno();
        String join_date_=((MyApplication) this.getApplication()).getJoin_date();
        String room_no_=((MyApplication) this.getApplication()).getRoom_no();
        String name_=((MyApplication) this.getApplication()).getName();
        String mobile_number_=((MyApplication) this.getApplication()).getMobile_number();

        String rent_=((MyApplication) this.getApplication()).getRent();
        String food_=((MyApplication) this.getApplication()).getFood();
        String eb_=((MyApplication) this.getApplication()).getEb();
        String total_=((MyApplication) this.getApplication()).getTotal();
        String credit_=((MyApplication) this.getApplication()).getCredit();
        String balance_=((MyApplication) this.getApplication()).getBalance();

        String deposit_=((MyApplication) this.getApplication()).getDeposit();
        String refund_=((MyApplication) this.getApplication()).getRefund();

        String personalized_msg_received=((MyApplication) this.getApplication()).getPersonalMess();
        String announment_personal=((MyApplication) this.getApplication()).getAnnouncment_single();


        //show image on imageview
        Picasso.with(getBaseContext())
                .load(photo_link)
                .into(profileimage);





            // A null value is shown as empty text by TextView.
            sno.setText(sno_);
            join_date.setText(join_date_);
            room_no.setText(room_no_);
            name.setText(name_);
            mobile_number.setText(mobile_number_);
            rent.setText(rent_);
            food.setText(food_);
            eb.setText(eb_);
            total.setText(total_);
            credit.setText(credit_);
            balance.setText(balance_);
            deposit.setText(deposit_);
            refund.setText(refund_);

            personalized_msg.setText(personalized_msg_received);
            announcement_info_msg.setText(announment_personal);

    }



    @Override
    public void onBackPressed() {
        // Back opens MainActivity rather than the login screen, and finish removes this profile
        // screen from the back stack.
        Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


}
