/*
 * Lets the user pick one of four text sizes, previews each choice in a bundled HTML page, and
 * saves it only when the choice is confirmed. The chosen level lives in fontSizeIndex (0 small to
 * 3 extra large). On start it is read from shared preferences, and every radio change updates it
 * and calls applyFontScale, which runs the page's getChangeFontSize script. Confirming writes the
 * level back, posts a ChangelTextSizeEvent and returns a size label as the activity result, while
 * the back control leaves without saving.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.ChangelTextSizeEvent;
import com.dorrilor.zgtt.utils.AndroidJsUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class FontSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private final String TAG = "FontSettingActivity";

    //标题
    private LinearLayout toolbarMenuLayout;
    private TextView mNavTitleView;
    private RadioGroup fontSizeGroup;
    private RadioButton smallRadio, mediumRadio, largeRadio, xxlRadio;
    private TextView okButton;
    //文字
    private WebView mWebView;
    /**
     * Selected size level, 0 to 3, with 1 the medium default. It maps to the preview scale 90 +
     * level × 10, so level 2 gives 110.
     */
    private int fontSizeIndex = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_setting);
        immersionBar.statusBarColor(R.color.white).navigationBarColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    private AndroidJsUtils mAndroidJsUtils = null;

    private void initView() {
        mAndroidJsUtils = new AndroidJsUtils(this, this, false);
        //标题栏左边 返回图标
        toolbarMenuLayout = (LinearLayout) findViewById(R.id.ll_tool_bar_menu1_layout);
        mNavTitleView = (TextView) findViewById(R.id.tv_tool_bar_title);

        mWebView = (WebView) findViewById(R.id.web_font_setting);
        fontSizeGroup = (RadioGroup) findViewById(R.id.rg_font_setting);

        smallRadio = (RadioButton) findViewById(R.id.rb_font_setting_s);
        mediumRadio = (RadioButton) findViewById(R.id.rb_font_setting_m);
        largeRadio = (RadioButton) findViewById(R.id.rb_font_setting_l);
        xxlRadio = (RadioButton) findViewById(R.id.rb_font_setting_xxl);

        okButton = (TextView) findViewById(R.id.btn_font_setting_ok);

        toolbarMenuLayout.setVisibility(View.VISIBLE);
        mNavTitleView.setText("字体大小");

        // Page loading is asynchronous, so the scripts sent from the switch below can run before
        // getChangeFontSize exists on the page. Re-applying the current level once the page
        // finishes keeps the preview in step, and the range check skips levels outside 0 to 3.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (fontSizeIndex >= 0 && fontSizeIndex <= 3) {
                    applyFontScale(90 + fontSizeIndex * 10);
                }
            }
        });
        //加载我们设置的本地html页面
        mWebView.loadUrl("file:///android_asset/fontdemons.html");
        //得到WebSettings对象，这个对象我们可以对WebView进行设置
        WebSettings mWebSettings = mWebView.getSettings();
        //我们需要以JS脚本的形式动态的规划主体大小来适应，所以要想让js支持起作用我们就必须让其支持js脚本。
        mWebSettings.setJavaScriptEnabled(true);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAllowFileAccessFromFileURLs(true);
        // Exposes mAndroidJsUtils to the page's scripts under the name "mobile"; JavaScript is
        // enabled above so the page can reach it.
        mWebView.addJavascriptInterface(mAndroidJsUtils, "mobile");

        // Both clicks are handled in onClickView, matched by view id.
        okButton.setOnClickListener(this);
        toolbarMenuLayout.setOnClickListener(this);
        fontSizeGroup.setOnCheckedChangeListener(this);

        // The stored level is read on each open and defaults to 1 when nothing has been saved. The
        // change listener is already attached, so each check call below also fires
        // onCheckedChanged, which sets the same level and applies the scale again; for a stored 2,
        // getChangeFontSize('3') runs twice. A stored value outside 0 to 3 matches no case, so no
        // button is checked and no scale is sent.
        fontSizeIndex = SpUtils.getInt(MyApplication.getAppContext(), "font_size_setting", 1);
        Logger.debugWithTag(TAG,"saveFontSize = " + fontSizeIndex);
        switch (fontSizeIndex) {
            case 0:
                applyFontScale(90);
                fontSizeGroup.check(R.id.rb_font_setting_s);
                break;
            case 1:
                applyFontScale(100);
                fontSizeGroup.check(R.id.rb_font_setting_m);
                break;
            case 2:
                applyFontScale(110);
                fontSizeGroup.check(R.id.rb_font_setting_l);
                break;
            case 3:
                applyFontScale(120);
                fontSizeGroup.check(R.id.rb_font_setting_xxl);
                break;
        }
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // Leaving through the back control finishes without setResult or saving, so the
            // previewed choice is dropped.
            case R.id.ll_tool_bar_menu1_layout:
                finish();
                break;
            case R.id.btn_font_setting_ok:
                Logger.debugWithTag(TAG,"onClickView: 关闭保存 = " + fontSizeIndex);
                // Persisting here rather than in onCheckedChanged means only a confirmed choice
                // survives. The event lets screens listening on the default bus redraw their text.
                SpUtils.putInt(MyApplication.getAppContext(), "font_size_setting", fontSizeIndex);
                EventBus.getDefault().post(new ChangelTextSizeEvent());
                Intent retIntent = new Intent();
                // Label returned under "fontSize": 0 small, 1 medium, 2 large, 3 extra large. Any
                // other level keeps the medium label preset here.
                String retStr = "中";
                if (fontSizeIndex == 0) {
                    retStr = "小";
                } else if (fontSizeIndex == 1) {
                    retStr = "中";
                }else if (fontSizeIndex == 2) {
                    retStr = "大";
                }else if (fontSizeIndex == 3) {
                    retStr = "超大";
                }
                retIntent.putExtra("fontSize", retStr);
                this.setResult(RESULT_OK, retIntent);
                finish();
                break;
        }

    }

    /**
     * Translates a scale of 90, 100, 110 or 120 into the page's size codes '1' to '4'; any other
     * value sends nothing.
     */
    private void applyFontScale(int progress) {
        switch (progress) {
            case 90:
                mWebView.loadUrl("javascript:getChangeFontSize('1')");
                break;
            case 100:
                mWebView.loadUrl("javascript:getChangeFontSize('2')");
                break;
            case 110:
                mWebView.loadUrl("javascript:getChangeFontSize('3')");
                break;
            case 120:
                mWebView.loadUrl("javascript:getChangeFontSize('4')");
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button sets the level and previews it at once; nothing is stored until the confirm
        // button is pressed.
        switch (checkedId) {
            case R.id.rb_font_setting_s:
                fontSizeIndex = 0;
                applyFontScale(90);
                break;
            case R.id.rb_font_setting_m:
                fontSizeIndex = 1;
                applyFontScale(100);
                break;
            case R.id.rb_font_setting_l:
                fontSizeIndex = 2;
                applyFontScale(110);
                break;
            case R.id.rb_font_setting_xxl:
                fontSizeIndex = 3;
                applyFontScale(120);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();//友盟统计
        // Closes the page visit opened in onResume so analytics can time the screen; the page name
        // must match in both calls.
        MobclickAgent.onPageEnd("FontSettingPage"); // 统计页面
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FontSettingPage"); //统计页面
    }
}
