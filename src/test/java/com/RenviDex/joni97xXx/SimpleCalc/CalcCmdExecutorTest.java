/*
 * Checks the math command's replies: each case splits a line on single spaces, runs the command
 * with a list as the sender, and compares every message in order, including the usage line
 * expected after rejected input.
 */
package com.RenviDex.joni97xXx.SimpleCalc;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.StubServer;
import org.junit.Test;

public class CalcCmdExecutorTest
{
	private static final String USAGE = "/math <number> <operator> <number>";
	private static final String WARNING_DE = "Achtung! Beim Potenzieren von Dezimalzahlen kann es zu Rundungsfehlern kommen, weil die zweite Zahl zuerst in eine Ganzzahl konvertiert werden muss!";
	private static final String WARNING_EN = "Attention! When you exponentiate two decimal numbers, errors may occur, because the second number must be convertet into a integer before exponentiating!";

	// Runs "/math line" through the plug-in as the stand-in server loads it.
	private static void check(String line, String... expected) throws Exception
	{
		List<String> messages = new ArrayList<>();
		// The list's add method serves as the sender, and the label "math" fills any <command>
		// placeholder in the usage.
		StubServer.load().getCommand("math").execute(messages::add, "math", line.split(" "));
		assertEquals(Arrays.asList(expected), messages);
	}

	@Test
	public void wholeNumbers() throws Exception
	{
		check("2 + 3", "2 + 3 = 5");
		check("5 - 7", "5 - 7 = -2");
		check("6 * 7", "6 * 7 = 42");
		// Whole operands use integer division, so 7 / 2 truncates to 3.
		check("7 / 2", "7 / 2 = 3");
		check("3 ^ 5", "3 ^ 5 = 243");
		check("3 ^ 0", "3 ^ 0 = 1");
	}

	@Test
	public void decimals() throws Exception
	{
		// One decimal operand makes both print as decimals, so 2 shows as 2.0.
		check("2 + 0.5", "2.0 + 0.5 = 2.5");
		check("1.5 - 2", "1.5 - 2.0 = -0.5");
		check("2.5 * 4", "2.5 * 4.0 = 10.0");
		check("1 / 4.0", "1.0 / 4.0 = 0.25");
		// The exponent is cut to an integer after both warnings: 2.5 ^ 3 = 15.625.
		check("2.5 ^ 3.7", WARNING_DE, WARNING_EN, "2.5 ^ 3 = 15.625");
		// A decimal base triggers the warnings even with a whole exponent, and -2 gives 1 / 4 =
		// 0.25.
		check("2.0 ^ -2", WARNING_DE, WARNING_EN, "2.0 ^ -2 = 0.25");
	}

	@Test
	public void wrongInput() throws Exception
	{
		check("2 +", "Not enough Arguments!", USAGE);
		check("1 + 2 3", "Too many Arguments!", USAGE);
		check("1 % 2", "Unknown Operator: %", USAGE);
		check("1.5 % 2", "Unknown Operator: %", USAGE);
		// No usage line follows, so this rejection is answered without the executor returning
		// false.
		check("1 / 0", "Division by zero!");
		check("abc + 1", "Invalid Number!", USAGE);
		check("1.x + 2", "Invalid Number!", USAGE);
	}
}
