/*
 * Empty subclass of JPush's JCommonService, adding nothing to its behaviour.
 */
package com.alvito.oa.enterprise.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
