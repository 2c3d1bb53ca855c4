/*
 * Per-connection probe data attached to a selector key.
 */
package com.obvivex.control.phone.discovery;

class ProbeState
{

	protected int state;

	protected int port;

	protected long startTime;

	protected int retries;

	ProbeState()
	{
		this.state = -1;
		this.retries = 0;
	}

}
