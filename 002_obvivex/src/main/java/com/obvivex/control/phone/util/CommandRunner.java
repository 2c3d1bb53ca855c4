package com.obvivex.control.phone.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 执行本地命令并返回其输出 (标准输出与错误输出合并)
 */
public class CommandRunner {

	public synchronized String run(String[] cmd, String workDirectory) throws IOException {
		ProcessBuilder builder = new ProcessBuilder(cmd);
		if (workDirectory != null) {
			builder.directory(new File(workDirectory));
		}
		builder.redirectErrorStream(true);
		Process process = builder.start();
		StringBuilder result = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				result.append(line).append('\n');
			}
		} finally {
			reader.close();
			process.destroy();
		}
		return result.toString();
	}
}
