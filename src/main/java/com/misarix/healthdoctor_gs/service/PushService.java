package com.misarix.healthdoctor_gs.service;

/**
 * 个推的推送服务，由 PushManager.initialize 启动
 */
public class PushService extends com.igexin.sdk.PushService {
}
