/*
 * Shows shared text full screen so the user can copy it. start packs the text into share_content.
 * onCreate sets a full-screen bar with dark status icons unless night mode is on, wires the views
 * and the insets listener, then displays the text with every [LINKTYPE] marker removed.
 */
package com.mitanor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.utils.ActivityNavigator;
import com.gyf.immersionbar.ImmersionBar;

public class CustomCopyActivity extends AppCompatActivity {
    public FrameLayout contentContainer;

    public TextView contentText;

    public TextView descView;

    public static FrameLayout getContentContainer(CustomCopyActivity activity) {
        return activity.contentContainer;
    }

    public static void start(String shareContent) {
        final Bundle bundle = new Bundle();
        bundle.putString("share_content", shareContent);
        ActivityNavigator.startActivity(bundle, CustomCopyActivity.class);
    }

    public final void initView() {
        contentContainer = findViewById(R.id.idFlContent);
        contentText = findViewById(R.id.idTvContent);
        descView = findViewById(R.id.idTvDesc);
        // The content container's bottom margin follows the bottom system inset, so a 48 px
        // navigation bar gives a 48 px margin; the insets are then consumed before being returned.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                final FrameLayout.LayoutParams contentContainerLayoutParams = (FrameLayout.LayoutParams) getContentContainer(CustomCopyActivity.this).getLayoutParams();
                contentContainerLayoutParams.bottomMargin = insets.getSystemWindowInsetBottom();
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_copy);

        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .init();

        initView();

        final Intent intent = getIntent();
        if (intent != null) {
            String shareContent = intent.getStringExtra("share_content");
            if (!TextUtils.isEmpty(shareContent)) {
                // The pattern escapes the opening bracket, so it matches the literal text
                // [LINKTYPE]; for example "Go [LINKTYPE]here" becomes "Go here". Null or empty
                // text skips the replace and is shown as is.
                shareContent = shareContent.replaceAll("\\[LINKTYPE]", "");
            }
            contentText.setText(shareContent);
        }
    }
}
