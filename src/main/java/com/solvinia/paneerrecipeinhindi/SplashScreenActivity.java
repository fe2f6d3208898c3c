/*
 * Shows a start screen that promotes six other apps and leads into MainActivity. onCreate inflates
 * the layout, applies one font loaded from assets to seven text views, registers this activity as
 * the click listener for six app rows and the start text, and starts the animations. onClick
 * routes each tap by view id. An app row opens a non-cancelable dialog whose positive button fires
 * an ACTION_VIEW intent for a market: URI. The start text launches MainActivity. Pressing back
 * shows a rating prompt instead of closing, and either of its buttons ends the activity.
 */
package com.solvinia.paneerrecipeinhindi;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One listener serves all seven tappable views, so onClick has to tell them apart by their layout
 * ids.
 */
public class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Six title views whose only setup is receiving the shared typeface in onCreate.
     */
    TextView appNameText1, appNameText2, appNameText3, appNameText4, appNameText5, appNameText6;
    /**
     * Font shared by the six title texts and the start text, so the asset is read once per
     * activity creation rather than once per view.
     */
    Typeface typeface;
    TextView startText;
    /**
     * Decorative images that all run the same scale animation instance.
     */
    ImageView decorImage1, decorImage2, decorImage3, decorImage4, decorImage5, decorImage6;

    /**
     * Promo dialog for the first app row. With setCancelable(false), back presses and outside taps
     * don't dismiss it, so only Yes or No closes it. Yes builds the store intent, and the dialog
     * is cancelled whether or not an app handled the link.
     */
    private void showShivpuranDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        // dialog title
        alertDialogBuilder.setTitle(R.string.shivpuran);
        // dialog icon
        alertDialogBuilder.setIcon(R.drawable.sp2);
        // make dialog-box not cancelable
        alertDialogBuilder.setCancelable(false);

        // Builder setters return the builder, so the buttons chain off setMessage. The show() call
        // further down both creates and displays the dialog.
        alertDialogBuilder.setMessage("Download this शिव पुराण  in Hindi App from googlePlay Free..!")
                .setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        // A market: URI is resolved by whichever installed app handles it. If no
                        // app does, the ActivityNotFoundException is caught and dialog.cancel()
                        // below still runs.
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.shivpuraninhindi"));
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market: links; the prompt still closes.
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No, thanks ", new DialogInterface.OnClickListener() {
                    // Declining only closes the dialog, and the splash screen stays as it was.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // show alert dialog
        alertDialogBuilder.show();


    }

    /**
     * Same flow as showShivpuranDialog. The six promo methods differ only in title, icon, message
     * and market: package, so any change to the button flow has to be repeated in each of them.
     */
    private void showHasyaKahaniyaDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        // dialog title
        alertDialogBuilder.setTitle(R.string.hasyakahaniya);
        // dialog icon
        alertDialogBuilder.setIcon(R.drawable.akbar);
        // make dialog-box not cancelable
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setMessage("Download this  हास्य कहानियां in Hindi App from googlePlay Free..!")
                .setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        // The store page is addressed by package id alone. The market: scheme is
                        // handled by whatever installed app claims it.
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.funnystoryinhindi"));
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market: links; the prompt still closes.
                        }
                        // Cancel runs after startActivity returns or after the exception is
                        // swallowed, so the dialog is already gone when the user comes back from
                        // the store.
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No, thanks ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // show alert dialog
        alertDialogBuilder.show();


    }

    /**
     * Promo dialog for the third app row, with the same non-cancelable Yes/No flow as
     * showShivpuranDialog.
     */
    private void showDreamDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        // dialog title
        alertDialogBuilder.setTitle(R.string.dream);
        // dialog icon
        alertDialogBuilder.setIcon(R.drawable.dream);
        // make dialog-box not cancelable
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setMessage("Download this स्वप्न फल हिंदी में App from googlePlay Free..!")
                .setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.swapnfalinhindi"));
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market: links; the prompt still closes.
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No, thanks ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // show alert dialog
        alertDialogBuilder.show();


    }

    /**
     * Promo dialog for the fourth app row. The icon resource and package id are used exactly as
     * declared.
     */
    private void showRecipeDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        // dialog title
        alertDialogBuilder.setTitle(R.string.recipe);
        // dialog icon
        alertDialogBuilder.setIcon(R.drawable.racipe);
        // make dialog-box not cancelable
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setMessage("Download this बेबी फूड रेसिपी in Hindi App from googlePlay Free..!")
                .setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.recipesforkids"));
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market: links; the prompt still closes.
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No, thanks ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // show alert dialog
        alertDialogBuilder.show();


    }

    /**
     * Promo dialog for the fifth app row. Its message places "App" before "in Hindi", unlike the
     * other five.
     */
    private void showNaamSeBhavisyaDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        // dialog title
        alertDialogBuilder.setTitle(R.string.naamsebhavisya);
        // dialog icon
        alertDialogBuilder.setIcon(R.drawable.naam);
        // make dialog-box not cancelable
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setMessage("Download this नाम से अपना भविष्य खुद जाने  App in Hindi from googlePlay Free..!")
                .setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.facereadingtips"));
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market: links; the prompt still closes.
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No, thanks ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // show alert dialog
        alertDialogBuilder.show();


    }

    /**
     * Promo dialog for the sixth app row, following the same flow as the other promo dialogs.
     */
    private void showNashtaDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        // dialog title
        alertDialogBuilder.setTitle(R.string.nashta);
        // dialog icon
        alertDialogBuilder.setIcon(R.drawable.nashta);
        // make dialog-box not cancelable
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setMessage("Download this नाश्ता रेसिपी हिंदी में App from googlePlay Free..!")
                .setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.snacksrecipeinhindi"));
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market: links; the prompt still closes.
                        }
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No, thanks ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // show alert dialog
        alertDialogBuilder.show();


    }


    /**
     * Replaces the default back behavior. super.onBackPressed() is not called, so the activity
     * stays open until one of this dialog's buttons calls finish(). Because the dialog is
     * non-cancelable, another back press while it shows does nothing, and the user has to pick a
     * button.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        // dialog title
        alertDialogBuilder.setTitle(R.string.app_name);
        // dialog icon
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        // make dialog-box not cancelable
        alertDialogBuilder.setCancelable(false);


        alertDialogBuilder.setMessage("कृपया इस APP को रेट करें. आपकी रेटिंग और सुझाव का हम हार्दिक स्वागत करते है.")
                .setPositiveButton(" Rate  Us  ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {


                        // Targets a store listing by package id in the same way the promo dialogs
                        // do.
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.example.paneerrecipeinhindi"));
                        try {
                            startActivity(rateIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app handles market: links; the prompt still closes.
                        }
                        // Both lines run after the try/catch, so choosing Rate Us leaves this
                        // screen whether or not a store app opened.
                        dialog.cancel();
                        finish();
                    }
                })
                .setNegativeButton("No, thanks ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Declining also exits, because the back press itself never finishes the
                        // activity.
                        finish();
                    }
                });

        // show alert dialog
        alertDialogBuilder.show();


    }

    @Override
    public void onClick(View v) {
        // Dispatch by id only works for views onCreate registered with this listener. A registered
        // view whose id has no case here falls through with no action.
        switch (v.getId()) {
            case R.id.app_layout_1:
                showShivpuranDialog();
                break;
            case R.id.app_layout_2:
                showHasyaKahaniyaDialog();
                break;
            case R.id.app_layout_3:
                showDreamDialog();
                break;
            case R.id.app_layout_4:
                showRecipeDialog();
                break;
            case R.id.app_layout_5:
                showNaamSeBhavisyaDialog();
                break;
            case R.id.app_layout_6:
                showNashtaDialog();
                break;

            case R.id.start_text:
                // The splash activity is not finished here. Returning from MainActivity therefore
                // lands back on this screen, where a back press brings up the rating dialog.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, since those search the inflated layout.
        setContentView(R.layout.activity_splash_screen);
        appNameText1 = findViewById(R.id.txt_app_name_1);
        appNameText2 = findViewById(R.id.txt_app_name_2);
        appNameText3 = findViewById(R.id.txt_app_name_3);
        appNameText4 = findViewById(R.id.txt_app_name_4);
        appNameText5 = findViewById(R.id.txt_app_name_5);
        appNameText6 = findViewById(R.id.txt_app_name_6);
        // Loads the font by file name from the APK's assets folder, so the file must exist there
        // under exactly this name.
        typeface = Typeface.createFromAsset(getAssets(), "aparajb.ttf");
        appNameText1.setTypeface(typeface);
        appNameText2.setTypeface(typeface);
        appNameText3.setTypeface(typeface);
        appNameText4.setTypeface(typeface);
        appNameText5.setTypeface(typeface);
        appNameText6.setTypeface(typeface);
        startText = findViewById(R.id.start_text);
        startText.setTypeface(typeface);
        assert startText != null;
        // Taps on the start text reach onClick, which opens MainActivity.
        startText.setOnClickListener(this);

        // The rows are kept as locals. After the listener is attached nothing else needs them,
        // because onClick identifies them by id.
        LinearLayout appLayout1 = findViewById(R.id.app_layout_1);
        assert appLayout1 != null;
        appLayout1.setOnClickListener(this);
        LinearLayout appLayout2 = findViewById(R.id.app_layout_2);
        assert appLayout2 != null;
        appLayout2.setOnClickListener(this);

        LinearLayout appLayout3 = findViewById(R.id.app_layout_3);
        assert appLayout3 != null;
        appLayout3.setOnClickListener(this);

        LinearLayout appLayout4 = findViewById(R.id.app_layout_4);
        assert appLayout4 != null;
        appLayout4.setOnClickListener(this);

        LinearLayout appLayout5 = findViewById(R.id.app_layout_5);
        assert appLayout5 != null;
        appLayout5.setOnClickListener(this);

        LinearLayout appLayout6 = findViewById(R.id.app_layout_6);
        assert appLayout6 != null;
        appLayout6.setOnClickListener(this);

        decorImage1 = findViewById(R.id.im1);
        decorImage2 = findViewById(R.id.im2);
        decorImage3 = findViewById(R.id.im3);
        decorImage4 = findViewById(R.id.im4);
        decorImage5 = findViewById(R.id.im5);
        decorImage6 = findViewById(R.id.im6);

        // Both animations come from XML resources. animScaleUpDown is a single Animation instance
        // started on all six images, so they scale in step with one another.
        Animation animScaleUpDown = AnimationUtils.loadAnimation(this, R.anim.scale1);
        Animation animButton = AnimationUtils.loadAnimation(this, R.anim.btn_animation);
        startText.startAnimation(animButton);
        decorImage1.startAnimation(animScaleUpDown);
        decorImage2.startAnimation(animScaleUpDown);
        decorImage3.startAnimation(animScaleUpDown);
        decorImage4.startAnimation(animScaleUpDown);
        decorImage5.startAnimation(animScaleUpDown);
        decorImage6.startAnimation(animScaleUpDown);
    }
}
