/*
 * A five-star rating dialog: tapping a star stores the rating, swaps the picture and texts, and
 * redraws the stars through updateStars. The submit button then acts on the stored rating. A 4 or
 * 5 opens the app's store page, records in private preferences that the app was rated, and
 * dismisses. A 1 to 3 opens an email chooser addressed from a string resource, with the app name
 * as subject. A 0 only shakes the star row again. The button label and the submit branch share the
 * threshold of 4.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

public final class RatingDialog extends Dialog implements View.OnClickListener {

	public final Activity activity;
	public TextView submitButton;
	public ViewGroup ratingBarLayout;
	/**
	 * Index i holds star i+1, which updateStars relies on when it compares i with selectedRating.
	 */
	public final ImageView[] stars = new ImageView[5];
	public ImageView animationView;
	public TextView titleView;
	public TextView rateTextView;
	/**
	 * 0 means no star has been chosen yet; a star tap sets a value from 1 to 5.
	 */
	public int selectedRating;

	/**
	 * The only constructor sets this to false, so a feedback send dismisses the dialog and leaves
	 * the activity open.
	 */
	public final boolean closeActivityOnSend;

	public RatingDialog(@NonNull Getphoto activity) {
		super(activity);

		this.activity = activity;
		closeActivityOnSend = false;

		// The layout must be set before any findViewById call below, or those lookups would return
		// null.
		this.setContentView(R.layout.dialog_rate);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		submitButton =  findViewById(R.id.text_view_submit);
		ratingBarLayout =  findViewById(R.id.linear_layout_RatingBar);
		submitButton.setOnClickListener(this);
		animationView = findViewById(R.id.lottie);
		final ImageView star1;
		final ImageView star2;
		final ImageView star3;
		final ImageView star4;
		final ImageView star5;
		titleView = findViewById(R.id.textViewRateTitle);
		rateTextView = findViewById(R.id.textViewRate);
		// The title stays hidden until a star is chosen.
		titleView.setVisibility(View.GONE);

		star1 = findViewById(R.id.image_view_star_1);
		star2 = findViewById(R.id.image_view_star_2);
		star3 = findViewById(R.id.image_view_star_3);
		star4 = findViewById(R.id.image_view_star_4);
		star5 = findViewById(R.id.image_view_star_5);

		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);

		stars[0] = star1;
		stars[1] = star2;
		stars[2] = star3;
		stars[3] = star4;
		stars[4] = star5;

		Animation shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
		ratingBarLayout.startAnimation(shakeAnimation);

		selectedRating = 0;
	}

	/**
	 * Fills the first selectedRating stars and empties the rest. For a rating of 3, stars 1 to 3
	 * are filled, 4 and 5 are empty, and the button shows the feedback label; a rating of 4 or 5
	 * shows the submit label.
	 */
	public final void updateStars() {
		for (int i = 0; i < stars.length; i++) {
			if (i < selectedRating) {
				stars[i].setImageResource(R.drawable.ic_round_star_on);
			} else {
				stars[i].setImageResource(R.drawable.ic_round_star);
			}
		}

		if (selectedRating < 4) {
			submitButton.setText(R.string.rating_dialog_feedback_title);
		} else {
			submitButton.setText(R.string.rating_dialog_submit);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
        // The submit button is checked before the switch, which covers only the five star ids; any
        // other id matches nothing and is ignored.
        if (id == R.id.text_view_submit) {
            if (selectedRating >= 4) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoshoot")));
                final SharedPreferences.Editor editor = activity.getSharedPreferences("Veevshot", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_rated_2", true);
                // apply writes the flag in the background, so the dialog can close at once.
                editor.apply();
                dismiss();
            } else if (selectedRating > 0) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // This MIME type asks the chooser for apps that handle email messages.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getResources().getString(R.string.mail)});
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                activity.startActivity(Intent.createChooser(intent, "Send Email"));
                if (closeActivityOnSend) {
                    activity.finish();
                } else {
                    dismiss();
                }
            } else {
                // No star has been chosen yet, so nothing is sent and the row shakes again.
                Animation shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                ratingBarLayout.startAnimation(shakeAnimation);
            }
        } else {
            switch (id) {
                case R.id.image_view_star_1:
                    selectedRating = 1;
                    animationView.setImageResource(R.drawable.rate_1);
                    titleView.setText(getContext().getResources().getString(R.string.rating_title_1));
                    titleView.setVisibility(View.VISIBLE);
                    // Stars 1 to 3 share one body text and stars 4 and 5 share another; only the
                    // picture and the title differ for each star.
                    rateTextView.setText(getContext().getResources().getString(R.string.rating_text_1));
                    updateStars();
                    break;

                case R.id.image_view_star_2:
                    selectedRating = 2;
                    animationView.setImageResource(R.drawable.rate_2);
                    titleView.setText(getContext().getResources().getString(R.string.rating_title_2));
                    titleView.setVisibility(View.VISIBLE);
                    rateTextView.setText(getContext().getResources().getString(R.string.rating_text_1));
                    updateStars();
                    break;

                case R.id.image_view_star_3:
                    selectedRating = 3;
                    animationView.setImageResource(R.drawable.rate_3);
                    titleView.setText(getContext().getResources().getString(R.string.rating_title_3));
                    titleView.setVisibility(View.VISIBLE);
                    rateTextView.setText(getContext().getResources().getString(R.string.rating_text_1));
                    updateStars();
                    break;

                case R.id.image_view_star_4:
                    selectedRating = 4;
                    animationView.setImageResource(R.drawable.rate_4);
                    titleView.setText(getContext().getResources().getString(R.string.rating_title_4));
                    titleView.setVisibility(View.VISIBLE);
                    rateTextView.setText(getContext().getResources().getString(R.string.rating_text_4));
                    updateStars();
                    break;

                case R.id.image_view_star_5:
                    selectedRating = 5;
                    animationView.setImageResource(R.drawable.rate_5);
                    titleView.setText(getContext().getResources().getString(R.string.rating_title_5));
                    titleView.setVisibility(View.VISIBLE);
                    rateTextView.setText(getContext().getResources().getString(R.string.rating_text_4));
                    updateStars();
                    break;
            }
        }
	}

}
