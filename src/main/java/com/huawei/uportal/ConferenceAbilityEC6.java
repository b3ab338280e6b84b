package com.huawei.uportal;

/**
 * The conference abilities of the EC6 (uPortal) server.
 */
public class ConferenceAbilityEC6 {
}
