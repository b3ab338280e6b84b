package com.huawei.push;

import com.huawei.push.maahandler.IPushCallBack;

/**
 * push服务通讯连接的接口
 *
 */
public interface ITcpCirChannelHandler
{
    
    boolean isConnectConnecting();
    
    void connect(IPushCallBack handler);
    
    /**
     * 断开连接
     */
    void shutDownConnect();
    
    String getMaaAddress();
    
}
