/*
 * Handles GossipView piece clicks for HomeControlFragment. Indexes 0 to 3 send the direction
 * stored in keyItems, -1 sends key_enter and calls VibratorFunction, and -2 is ignored.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.wiget.PieceClickListener;

class PieceClickHandler  implements PieceClickListener
{

	final HomeControlFragment owner;
	
	PieceClickHandler(HomeControlFragment fragment)
	{
		super();
		owner = fragment;
	}
	
	@Override
	public void onPieceClick(int paramInt)
	{
		if ((paramInt != -1) && (paramInt != -2))
		{
			// Any index other than -1 or -2 must lie within keyItems, or get throws.
			String str = owner.keyItems.get(paramInt).getTitle();
			HomeControlFragment.accessSendDirectionKey(owner, str);
		}
		else if (paramInt == -1 && paramInt != -2)
		{
			if (owner.controlClient != null)
				owner.controlClient.createControlKeyCodeJson("remote_control", "key_enter");
			AppUtils.VibratorFunction(owner.activity);
			
		}
	}
}
