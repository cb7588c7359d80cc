/*
 * Asks for an in-app review at a single stored launch count and keeps that count in preferences.
 * requestAppReview returns early unless the count is exactly 2. Otherwise it requests a ReviewInfo
 * and, on success, launches the flow, logging the results either way. recordStartTimes increments
 * the stored count by one.
 */
package com.zenlero.digital.polaroid.android.mobile.manager;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

/**
 * 评价管理类
 */
public class AppReviewManager {

    public static void requestAppReview(Activity activity) {
        //只在启动次数记录为2时请求评价
        if (PreferenceUtil.getInstance().getStartTimes() != 2) {
            return;
        }
        //创建评论管理类对象
        ReviewManager manager = ReviewManagerFactory.create(activity);
        //发起评论请求
        Task<ReviewInfo> require = manager.requestReviewFlow();
        //根据具体结果做进一步的操作
        require.addOnCompleteListener(requestTask -> {
            if (requestTask.isSuccessful()) {
                // We can get the ReviewInfo object
                LogUtils.i("We can get the ReviewInfo object");
                // get the ReviewInfo object
                ReviewInfo reviewInfo = requestTask.getResult();
                // 开始
                Task<Void> launchTask = manager.launchReviewFlow(activity, reviewInfo);
                //查看结果
                LogUtils.i("评价请求结果" + requestTask.isSuccessful());
                LogUtils.i("评价请求是否完成" + requestTask.isComplete());
                launchTask.addOnCompleteListener(launchResultTask -> {
                    LogUtils.i("评价启动结果" + launchResultTask.isSuccessful());
                    LogUtils.i("评价启动是否完成" + launchResultTask.isComplete());
                    LogUtils.i("The flow has finished. The API does not indicate whether the user");
                    // reviewed or not, or even whether the review dialog was shown.
                    // Thus, no matter the result, we continue our app flow.
                });
            } else {
                // 有问题，不管结果如何，都继续
                LogUtils.i("There was some problem, continue regardless of the result");
            }
        });
        // Runs as soon as the asynchronous request has started, not when it completes, so the
        // count moves from 2 to 3 even if the flow fails.
        recordStartTimes();
    }

    public static void recordStartTimes() {
        PreferenceUtil.getInstance().setStartTimes(PreferenceUtil.getInstance().getStartTimes() + 1);
    }
}
