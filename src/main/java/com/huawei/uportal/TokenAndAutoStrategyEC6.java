package com.huawei.uportal;

/**
 * How requests to the EC6 (uPortal) server get their token and authorisation; one instance is
 * shared by the HTTP handler and the login requester.
 */
public class TokenAndAutoStrategyEC6 {
}
