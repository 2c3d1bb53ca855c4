/*
 * Background thread that has a newly created ShellClient send "system start adbd " and then waits
 * synchronously for the reply.
 */
package com.obvivex.control.tv.remote;

class AdbStartThread extends Thread
{
  final ShellClient shellClient;

  AdbStartThread(ShellClient shellClient)
  {
    this.shellClient = shellClient;
  }

  @Override
  public void run()
  {
    super.run();
    ShellClient client = new ShellClient();
    client.writeMess("system start adbd ");
    client.readNetResponseSync();
  }
}
