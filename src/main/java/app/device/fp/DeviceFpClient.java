/*
 * Builds the RPC proxies used for device-fingerprint reporting and log collection. The constructor
 * sets the workspace on a fresh environment object, creates the RPC client from the Android
 * context, then asks that client for a proxy of each service interface bound to the same
 * environment. The static lastResult slot is shared with the reporter, which clears it and polls
 * it for a report's reply.
 */
package app.device.fp;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DeviceFpClient implements DeviceFpApi {

    /**
     * 日志采集服务
     */
    public BugTrackMessageService bugTrackService = null;
    /**
     * 数据上报服务
     */
    public DataReportService dataReportService = null;
    /**
     * RPC客户端
     */
    public w rpcClient = null;

    /**
     * 上一次的上报结果
     */
    public static volatile DataReportResult lastResult;
    /**
     * 唯一实例
     * The unique instance
     */
    public static DeviceFpClient instance;

    /**
     * RPC 协议服务类构造函数，用于构建实例对象
     */
    public DeviceFpClient(final Context context, final String workspaceId) {
        // RPC
        aa rpcEnv = new aa();
        // This is set before either proxy is requested, so both receive an environment that
        // already carries the workspace.
        rpcEnv.a(workspaceId); // 设置工作空间
        rpcClient = new h(context);
        bugTrackService = rpcClient.a(BugTrackMessageService.class, rpcEnv); // 获取服务接口
        dataReportService = rpcClient.a(DataReportService.class, rpcEnv); // 获取服务接口
    }
}
