/*
 * Shows the privacy policy page in a WebView with a loading bar that disappears once the page
 * reports full progress. All set-up happens in initView, where the views are found by id rather
 * than by binding, JavaScript is enabled, caching is turned off and the fixed address is loaded.
 * The other lifecycle hooks are empty, and no presenter is created.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.R;

public class PrivacyPolicyActivity extends BaseMVPActivity {
    /**
     * Fixed address of the policy page, loaded once in initView.
     */
    private static final String URL = "http://privacy-policy.example/Privacy_Policy_us.html";

    /**
     * 获取Intent的参数
     *
     * @param bundle
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * 初始化，实例化变量
     *
     * @param savedInstanceState
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * 绑定控件
     */
    @Override
    protected void initView() {
        WebView mWebView = findViewById(R.id.mWebView);
        // Local variable captured by the anonymous chrome client below, so it must stay
        // effectively final.
        ContentLoadingProgressBar pbLoading = findViewById(R.id.pb_loading);

        //获取WebSettings对象
        WebSettings settings = mWebView.getSettings();

        //允许加载javascript
        settings.setJavaScriptEnabled(true);
        //设置缓存，默认不缓存
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //js可以打开window窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Progress runs from 0 to 100 and the bar is hidden only at 100, so a page that never
        // finishes keeps the bar showing. The visibility check skips repeat hides when 100 is
        // reported more than once.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    if (pbLoading.getVisibility() != View.GONE) {
                        //隐藏ProgressBar
                        pbLoading.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Called after the settings and the client are in place, so the first load already runs
        // without cache and reports progress to the bar.
        mWebView.loadUrl(URL);
    }

    /**
     * 创建 Presenter
     *
     * @return
     */
    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    /**
     * 应用内逻辑监听，比如绑定事件 / 订阅 / 监听
     */
    @Override
    protected void initListener() {

    }

    /**
     * 更新UI，刷新视图
     */
    @Override
    protected void initData() {

    }

    /**
     * 自定义加载布局
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy_policy;
    }

    /**
     * 关闭当前页面时过渡动画
     *
     * @return
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * 切换过渡动画
     *
     * @return
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 是否需要绑定 EventBus
     *
     * @return
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
