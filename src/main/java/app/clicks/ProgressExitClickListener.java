/*
 * Click handler for the background remover that settles the option panels and then asks the user
 * to confirm losing progress. It builds a fresh untitled warning dialog with a transparent window
 * and stores it in the activity's warningDialog field, replacing any earlier one. It wires the
 * dialog's two buttons to a reset listener and a cancel listener, then shows the dialog.
 */
package app.clicks;

import android.view.Window;
import android.view.Gravity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BGRemoverActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

public final class ProgressExitClickListener implements View.OnClickListener{

    public final BGRemoverActivity activity;


    public ProgressExitClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {

        // Same panel rule as the undo button: a visible panel stays visible, and any other state
        // becomes INVISIBLE.
        if (this.activity.sizeLayout.getVisibility() == View.VISIBLE){
            this.activity.sizeLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.sizeLayout.setVisibility(View.INVISIBLE);
        }

        if (this.activity.offsetLayout.getVisibility() == View.VISIBLE){
            this.activity.offsetLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.offsetLayout.setVisibility(View.INVISIBLE);
        }

        if (this.activity.thresholdLayout.getVisibility() == View.VISIBLE){
            this.activity.thresholdLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.thresholdLayout.setVisibility(View.INVISIBLE);
        }

        if (this.activity.toolsLayout.getVisibility() == View.VISIBLE){
            this.activity.toolsLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.toolsLayout.setVisibility(View.INVISIBLE);
        }

        // A new Dialog is built on every tap and kept on the activity, so code holding the
        // activity can reach it.
        activity.warningDialog = new Dialog(activity);
        // The feature must be requested before setContentView.
        activity.warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.warningDialog.setContentView(R.layout.warning);
        TextView textView = activity.warningDialog.findViewById(R.id.textView);
        textView.setText("Progress will be lost. Are you sure?");
        textView.setGravity(Gravity.CENTER);
        activity.warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Pressing back cancels the dialog without running either button's listener.
        activity.warningDialog.setCancelable(true);
        TextView button = activity.warningDialog.findViewById(R.id.button);
        TextView button1 = activity.warningDialog.findViewById(R.id.button1);
        ((TextView) activity.warningDialog.findViewById(R.id.heading)).setText("Warning!");
        // button gets ResetClickListener and button1 gets CancelClickListener. Both are given the
        // activity, not the dialog.
        button.setOnClickListener(new app.clicks.ResetClickListener(activity));
        button1.setOnClickListener(new app.clicks.CancelClickListener(activity));
        activity.warningDialog.show();
    }
}
