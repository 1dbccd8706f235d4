/*
 * Declares the views of the WLAN game lobby layout and a single bindable WlanGameLobbyVM. The
 * views include four nested include bindings: the address bar, the connected-clients list, the
 * join actions and the waiting-client panel. Static inflate and bind methods create or attach the
 * binding for activity_wlan_game_lobby through ViewDataBinding. How a new view model reaches the
 * views is left to the implementing subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.netplay.WlanGameLobbyVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityWlanGameLobbyBinding extends ViewDataBinding {
    @NonNull
    public final LayoutWlanAddressBarBinding addressBar;
    @NonNull
    public final MediumBoldTextView appNameText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LayoutWlanConnectedClientsBinding connectedClients;
    @NonNull
    public final ImageView clientTypeIcon;
    @NonNull
    public final FrameLayout clientStateLayout;
    @NonNull
    public final AppCompatTextView courseText;
    @NonNull
    public final MediumBoldTextView hotspotText;
    @NonNull
    public final ConstraintLayout hostLayout;
    @NonNull
    public final LayoutWlanJoinActionsBinding joinActions;
    @NonNull
    public final TextView playerNameHostText;
    @NonNull
    public final ImageView playerHostIcon;
    @NonNull
    public final AppCompatTextView playerStatusHostText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView warnText;
    @NonNull
    public final ConstraintLayout warnLayout;
    @NonNull
    public final ImageView warnIcon;
    @NonNull
    public final LayoutWlanWaitingClientBinding waitingClient;
    @NonNull
    public final MediumBoldTextView warnTitleText;
    @NonNull
    public final MediumBoldTextView wifiText;
    /**
     * Returned unchanged by getVm; this class never assigns it, so it stays null until a subclass
     * or caller sets it.
     */
    @Bindable
    public WlanGameLobbyVM mVm;

    /**
     * Arguments are grouped by view type rather than by field order: the three ConstraintLayouts
     * become hostLayout, rootLayout and warnLayout, and the four ImageViews become backIcon,
     * clientTypeIcon, playerHostIcon and warnIcon. A subclass must pass them in exactly this
     * sequence. The int goes to ViewDataBinding as its count of observed fields.
     */
    public ActivityWlanGameLobbyBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LayoutWlanAddressBarBinding layoutWlanAddressBarBinding, LayoutWlanConnectedClientsBinding layoutWlanConnectedClientsBinding, LayoutWlanJoinActionsBinding layoutWlanJoinActionsBinding, LayoutWlanWaitingClientBinding layoutWlanWaitingClientBinding, LinearLayout linearLayout, Toolbar toolbar, MediumBoldTextView mediumBoldTextView, AppCompatTextView appCompatTextView, MediumBoldTextView mediumBoldTextView2, TextView textView, AppCompatTextView appCompatTextView2, TextView textView2, MediumBoldTextView mediumBoldTextView3, MediumBoldTextView mediumBoldTextView4) {
        super(obj, view, i2);
        this.hostLayout = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.warnLayout = constraintLayout3;
        this.clientStateLayout = frameLayout;
        this.backIcon = imageView;
        this.clientTypeIcon = imageView2;
        this.playerHostIcon = imageView3;
        this.warnIcon = imageView4;
        this.addressBar = layoutWlanAddressBarBinding;
        this.connectedClients = layoutWlanConnectedClientsBinding;
        this.joinActions = layoutWlanJoinActionsBinding;
        this.waitingClient = layoutWlanWaitingClientBinding;
        this.toolbarLayout = linearLayout;
        this.toolbar = toolbar;
        this.appNameText = mediumBoldTextView;
        this.courseText = appCompatTextView;
        this.hotspotText = mediumBoldTextView2;
        this.playerNameHostText = textView;
        this.playerStatusHostText = appCompatTextView2;
        this.warnText = textView2;
        this.warnTitleText = mediumBoldTextView3;
        this.wifiText = mediumBoldTextView4;
    }

    @Nullable
    public WlanGameLobbyVM getVm() {
        return this.mVm;
    }

    /**
     * Abstract; the concrete subclass decides how a new view model is stored and bound.
     */
    public abstract void setVm(@Nullable WlanGameLobbyVM wlanGameLobbyVM);

    /**
     * Inflates with no parent and the default DataBindingComponent, so the caller must add the
     * returned root view to a hierarchy itself.
     */
    @NonNull
    public static ActivityWlanGameLobbyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWlanGameLobbyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false attach to inflateInternal; the cast holds because the
        // created binding is the one registered for this layout id.
        return (ActivityWlanGameLobbyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wlan_game_lobby, null, false, obj);
    }

    /**
     * With attachToParent true the inflated root is added to the parent; with false the parent
     * only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityWlanGameLobbyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityWlanGameLobbyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_wlan_game_lobby, viewGroup, z, obj);
    }

    @NonNull
    public static ActivityWlanGameLobbyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, using the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches a binding to an already inflated lobby view instead of inflating a new one, using
     * the default component.
     */
    public static ActivityWlanGameLobbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWlanGameLobbyBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast relies on ViewDataBinding.bind resolving the binding class from this layout id.
        return (ActivityWlanGameLobbyBinding) ViewDataBinding.bind(obj, view, R.layout.activity_wlan_game_lobby);
    }
}
