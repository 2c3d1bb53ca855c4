/*
 * Background thread that has a newly created ShellClient send "system stop adbd " and then waits
 * synchronously for the reply.
 */
package com.obvivex.control.tv.remote;

class AdbStopThread extends Thread
{
  final ShellClient shellClient;

  AdbStopThread(ShellClient shellClient)
  {
    this.shellClient = shellClient;
  }

  @Override
  public void run()
  {
    super.run();
    ShellClient client = new ShellClient();
    client.writeMess("system stop adbd ");
    client.readNetResponseSync();
  }
}
