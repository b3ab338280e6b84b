package com.huawei.service;

/**
 * The app's IM service component, declared in the manifest; SelfServiceInvoker starts and binds
 * it.
 */
public class BusinessService extends EspaceService {
}
