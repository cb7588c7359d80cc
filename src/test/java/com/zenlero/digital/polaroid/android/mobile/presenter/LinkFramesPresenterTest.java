/*
 * Drives LinkFramesPresenter against the server rule through a proxy view that records each call,
 * and waits for each answer in turn. The user is registered before any bind. The test expects an
 * unknown serial, a first bind and a repeat bind of the same serial to give three different
 * results.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.contract.LinkFramesContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LinkFramesPresenterTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Each call the presenter makes on its view, as "method:first argument". */
    private final List<String> calls = new ArrayList<>();

    private LinkFramesPresenter presenter() {
        LinkFramesPresenter presenter = new LinkFramesPresenter();
        presenter.attachView((LinkFramesContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{LinkFramesContract.View.class}, (proxy, method, args) -> {
                    // Keeps the method name and its last argument, or the name alone for a call
                    // without arguments. Returning null works only for view methods that return
                    // void or an object.
                    calls.add(method.getName() + (args == null ? "" : ":" + args[args.length - 1]));
                    return null;
                }));
        return presenter;
    }

    private String awaitCall() {
        // Taking the size first makes the awaited call the first one after those already seen;
        // calls are appended in order, so it sits at index count.
        int count = calls.size();
        ServerRule.await(() -> calls.size() > count);
        return calls.get(count);
    }

    @Test
    public void bindsBySerialNumber() {
        LinkFramesPresenter presenter = presenter();
        String userId = CustomApplication.getInstance().getUserInfo().getId();
        presenter.userRegister();
        assertEquals("userRegisterSuccess", awaitCall());

        // The server data is expected not to hold PF-0404, while PF-0002 exists and can be bound
        // once.
        presenter.bindDeviceSn(userId, "PF-0404");
        assertEquals("bindDeviceFailure:" + RuntimeEnvironment.getApplication().getString(R.string.no_digital_photo_frame), awaitCall());
        presenter.bindDeviceSn(userId, "PF-0002");
        assertEquals("bindDeviceSuccess:" + RuntimeEnvironment.getApplication().getString(R.string.bind_successfully), awaitCall());
        // The same serial again must fail as already bound, so the server state from the bind
        // above carries over within the test.
        presenter.bindDeviceSn(userId, "PF-0002");
        assertEquals("bindDeviceFailure:" + RuntimeEnvironment.getApplication().getString(R.string.the_deivce_is_bound), awaitCall());
    }
}
