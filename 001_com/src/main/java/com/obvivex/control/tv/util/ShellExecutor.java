package com.obvivex.control.tv.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 在 sh 中依次执行命令, 返回其输出 (与手机端 AdbUtils.execute 相同)
 */
public class ShellExecutor {
	private static final String EXIT_COMMAND = "exit\n";
	private static final String SHELL_COMMAND = "sh";
	private static final String NEWLINE = "\n";

	public static List<String> execute(String[] commands) {
		// Returns null for null or empty input, and otherwise a list, which is empty if the shell
		// cannot start. Null entries are skipped.
		if (commands == null || commands.length == 0) {
			return null;
		}
		List<String> result = new ArrayList<String>();
		BufferedReader successResult = null;
		BufferedReader errorResult = null;
		DataOutputStream os = null;
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(SHELL_COMMAND);
			os = new DataOutputStream(process.getOutputStream());
			for (String command : commands) {
				ConsoleLogger.i("write command:"+command);
				if (command == null)
					continue;
				os.write(command.getBytes());
				os.writeBytes(NEWLINE);
				os.flush();
			}
			// "exit" ends the shell so that the reads below reach the end of its output.
			os.writeBytes(EXIT_COMMAND);
			os.flush();
			// Output is read while the shell runs, so a long stdout cannot fill its pipe and hold the
			// shell up. Stdout lines come first, then stderr, in one list, so callers cannot tell the
			// two apart.
			successResult = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			errorResult = new BufferedReader(new InputStreamReader(
					process.getErrorStream()));
			String s;
			while ((s = successResult.readLine()) != null) {
				result.add(s);
			}
			while ((s = errorResult.readLine()) != null) {
				result.add(s);
			}
			process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (successResult != null) {
					successResult.close();
				}
				if (errorResult != null) {
					errorResult.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (process != null) {
				process.destroy();
			}
		}
		return result;
	}
}
