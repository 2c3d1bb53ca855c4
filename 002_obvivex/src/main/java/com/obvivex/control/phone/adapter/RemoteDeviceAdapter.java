/*
 * Lists discoverable devices by name and IP address. For each row it checks whether that device
 * matches the device saved in AppPreferences as connected. A matching row shows the connected icon
 * instead of the connect button. Both the button and the icon get fresh click listeners that send
 * the row's DeviceInfo to the shared ConnectDeviceListener. The saved device is read again from
 * preferences on every row bind, so a new connection appears after the list redraws.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.ConnectDeviceListener;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class RemoteDeviceAdapter extends ArrayListAdapter<DeviceInfo> {

	public LayoutInflater inflater;
	public Context context;
	/**
	 * Public so ConnectButtonListener and ConnectedIconListener can call it on click.
	 */
	public ConnectDeviceListener connectDevice;

	public RemoteDeviceAdapter(Context context, ConnectDeviceListener connectDevice) {
		this.context = context;
		this.connectDevice = connectDevice;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/***
	 * 判断是否已连接
	 */
	private boolean isDeviceConnected(DeviceInfo deviceInfo) {
		// A device counts as connected only if both IP addresses are non-empty and equal and the
		// device names also match. For example, the same IP with a different name gives false.
		boolean result = false;
		DeviceInfo deviceInfo2 = AppPreferences.getConnectDeviceShared(context);
		if (deviceInfo2 != null
				&& deviceInfo2.getIpAddress() != null
				&& !"".equals(deviceInfo2.getIpAddress())
				&& deviceInfo != null
				&& deviceInfo.getIpAddress() != null
				&& !"".equals(deviceInfo.getIpAddress())
				&& deviceInfo2.ipAddress.equals(deviceInfo.getIpAddress())
				&& deviceInfo2.getDeviceName().equals(
						deviceInfo.getDeviceName())) {
			result = true;
		}
		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemoteDeviceViewHolder holder;
		if (convertView == null) {
			holder = new RemoteDeviceViewHolder(this);
			convertView = inflater.inflate(
					R.layout.remote_device_activity_item, null);
			holder.deviceName = (CustomTextView) convertView
					.findViewById(R.id.deviceName);
			holder.ipAddress = (CustomTextView) convertView
					.findViewById(R.id.deviceIp);
			holder.connect_device = (CustomButton) convertView
					.findViewById(R.id.connect_device);
			holder.device_is_connect = (CustomImageView) convertView
					.findViewById(R.id.device_is_connect);
			convertView.setTag(holder);
		} else {
			holder = (RemoteDeviceViewHolder) convertView.getTag();
		}
		DeviceInfo deviceInfo = getItem(position);
		// Devices marked "isRemoteSend" hide their IP line. Devices with an empty or null marker
		// show it.
		String ipAddressTitle = deviceInfo.getIsRemoteSend();
		if (deviceInfo != null) {
			holder.deviceName.setText(deviceInfo.getDeviceName());
			boolean deviceConnectedResult = isDeviceConnected(deviceInfo);
			if (ipAddressTitle != null && !"".equals(ipAddressTitle)) {
				if (ipAddressTitle.equals("isRemoteSend")) {
					holder.ipAddress.setVisibility(View.GONE);
				}
			} else {
				holder.ipAddress.setVisibility(View.VISIBLE);
				holder.ipAddress.setText(deviceInfo.getIpAddress());
			}
			/*** 判断当前的设备是否已经连接 */
			if (deviceConnectedResult) {
				holder.connect_device.setVisibility(View.GONE);
				holder.device_is_connect.setVisibility(View.VISIBLE);
			} else {
				holder.connect_device.setVisibility(View.VISIBLE);
				holder.device_is_connect.setVisibility(View.GONE);
			}
		}
		/**** 连接设备监听器 */
		holder.connect_device.setOnClickListener(new ConnectButtonListener(this, deviceInfo));
		holder.device_is_connect.setOnClickListener(new ConnectedIconListener(this, deviceInfo));
		return convertView;
	}
	
}
