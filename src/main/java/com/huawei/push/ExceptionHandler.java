package com.huawei.push;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.utils.CustomExceptionHandler;

/**
 * 处理崩溃的问题
 *
 */
public class ExceptionHandler extends CustomExceptionHandler
{
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        Logger.error("eSpaceApp", ex.getMessage());
        super.uncaughtException(thread, ex);
    }
}
