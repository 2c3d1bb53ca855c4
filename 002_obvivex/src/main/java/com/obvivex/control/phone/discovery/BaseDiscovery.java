package com.obvivex.control.phone.discovery;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 局域网设备搜索任务的基类: 搜索范围为 start 到 end (含), 本机地址为 ip
 */
public abstract class BaseDiscovery extends AsyncTask<Void, Void, Void> {
	protected Context context;
	protected long ip;
	protected long start;
	protected long end;
	/** 范围内的地址个数 */
	protected long size;

	public BaseDiscovery(Context context) {
		this.context = context;
	}

	public void setNetwork(long ip, long start, long end) {
		this.ip = ip;
		this.start = start;
		this.end = end;
		this.size = end - start + 1;
	}

	/**
	 * 取消正在进行的设备名称查询
	 */
	public void callelSearchDeviceNameAsy() {
	}
}
