package app.clicks;

import android.view.Display;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Getphoto;
import com.applovin.sdk.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * One class serves three callback interfaces. target must have the type that the called method
 * casts it to: Getphoto for onSuccess, and the listed com.applovin.exoplayer2 types for the other
 * two.
 */
public final class AdCallbackHandler implements o7.b_2, com.applovin.exoplayer2.l.p.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2 {

    public final Object target;

    public AdCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        var getphoto = (Getphoto) target;
        f7.a_2 updateInfo = (f7.a_2) obj;

        CardView cardView = Getphoto.ssqCard;
        getphoto.getClass();

        // Only status 11 shows the install prompt.
        if (updateInfo.b == 11) {
            // -2 is LENGTH_INDEFINITE, so the prompt stays until it is dismissed or the action is
            // tapped.
            Snackbar make = Snackbar.make(getphoto.findViewById(R.id.message), "An update has just been downloaded.", -2);
            // Tapping "Install" calls getphoto.adHelper.a() through GetphotoClickListener.
            make.setAction("Install", new GetphotoClickListener(getphoto));
            int color = getphoto.getResources().getColor(com.PeldaTro.Women.FancySaree.PhotoShoot.R.color.mcolor);
            ((SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0)).getActionView().setTextColor(color);
            make.show();
        }
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.q((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) target, display);
    }
}
