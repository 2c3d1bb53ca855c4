/*
 * Copies the CCTV fragment's cctvList into its adapter and redraws the grid. It skips this when
 * the adapter is missing or the list is null or empty.
 */
package com.obvivex.control.phone.home;

/**
 * 更新Cctv数据的Runnable
 * 
 */
class RefreshBaseGridRunnable implements Runnable {

	final OnliveCctvFragment owner;

	RefreshBaseGridRunnable(OnliveCctvFragment owner){
		this.owner=owner;
	}

	@Override
	public void run() {
		if (owner.cctvAdapter!=null && owner.cctvList!=null && owner.cctvList.size()>0) {
			owner.cctvAdapter.setItemList(owner.cctvList);
			owner.cctvAdapter.notifyDataSetChanged();
		}
	}

}
