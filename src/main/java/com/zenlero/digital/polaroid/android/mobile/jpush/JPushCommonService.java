/*
 * Empty subclass of the push SDK's common service that adds no behaviour.
 */
package com.zenlero.digital.polaroid.android.mobile.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {
}
