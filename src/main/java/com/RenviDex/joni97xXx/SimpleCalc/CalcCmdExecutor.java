/*
 * Handles the math command, which takes exactly three arguments: a left number, an operator and a
 * right number. A dot in either number makes both parse as doubles; otherwise both parse as longs.
 * The operator is the first of +, -, *, /, ^ that the middle argument contains, and the result
 * goes back to the sender as a message. Powers come from two private helpers that use repeated
 * squaring, one for each number type.
 */
package com.RenviDex.joni97xXx.SimpleCalc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CalcCmdExecutor implements CommandExecutor
{
	private CalculatorMain plugin;
	
	public CalcCmdExecutor(CalculatorMain plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * Each set bit of the exponent, lowest first, multiplies the result by the current base, which
	 * is squared every round; for 3^5 (binary 101) the result is 3, then 3 * 81 = 243. Overflow
	 * wraps silently. A zero base with a negative exponent throws ArithmeticException from 1 /
	 * base, which the caller rules out first.
	 */
	private static long power(long base, long exponent)
	{
		if(exponent < 0)
		{
			// 1 / base^-exponent truncated toward zero as division is, so 0 unless base is 1 or -1;
			// -(exponent + 1) stays in range for Long.MIN_VALUE
			return power(1 / base, -(exponent + 1)) / base;
		}
		long result = 1;
		while(exponent > 0)
		{
			if((exponent & 1) == 1)
			{
				result = result * base;
			}
			exponent >>= 1;
			base = base * base;
		}
		return result;
	}
	
	/**
	 * The same loop for doubles; a zero base with a negative exponent gives Infinity here instead
	 * of throwing.
	 */
	private static double power(double base, long exponent)
	{
		if(exponent < 0)
		{
			// the reciprocal power; -(exponent + 1) stays in range for Long.MIN_VALUE
			return 1 / (power(base, -(exponent + 1)) * base);
		}
		double result = 1;
		while(exponent > 0)
		{
			if((exponent & 1) == 1)
			{
				result = result * base;
			}
			exponent >>= 1;
			base = base * base;
		}
		return result;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("math"))
		{			
			// Returning false makes Bukkit show the command's usage text.
			if(args.length > 3)
			{
				sender.sendMessage("Too many Arguments!");
				return false;
			}
			else if(args.length < 3)
			{
				sender.sendMessage("Not enough Arguments!");
				return false;
			}
			else
			{
				// A dot in either number switches both to double, so "2 * 1.5" prints 3.0; "1e3"
				// has no dot and fails Long.parseLong.
				if(args[0].contains(".") || args [2].contains("."))
				{
					double DecimalOne;
					double DecimalTwo;
					try
					{
						DecimalOne = Double.parseDouble(args[0]);
						DecimalTwo = Double.parseDouble(args[2]);
					}
					catch(NumberFormatException e)
					{
						sender.sendMessage("Invalid Number!");
						return false;
					}

					// The checks use contains rather than equals, so their order decides: "+-" is
					// taken as plus.
					if(args[1].contains("+"))
					{
						double ErgebnisPlus = DecimalOne + DecimalTwo;
						sender.sendMessage(DecimalOne + " + " + DecimalTwo + " = " + ErgebnisPlus);
					}
					else if(args[1].contains("-"))
					{
						double ErgebnisMinus = DecimalOne - DecimalTwo;
						sender.sendMessage(DecimalOne + " - " + DecimalTwo + " = " + ErgebnisMinus);
					}
					else if(args[1].contains("*"))
					{
						double ErgebnisMulti = DecimalOne * DecimalTwo;
						sender.sendMessage(DecimalOne + " * " + DecimalTwo + " = " + ErgebnisMulti);
					}
					else if(args[1].contains("/"))
					{
						// Double division by zero yields Infinity or NaN rather than an exception.
						double ErgebnisDivi = DecimalOne / DecimalTwo;
						sender.sendMessage(DecimalOne + " / " + DecimalTwo + " = " + ErgebnisDivi);
					}
					else if(args[1].contains("^"))
					{
						// the exponent is truncated to a whole number
						double ErgebnisPot = power(DecimalOne, (long) DecimalTwo);
						sender.sendMessage("Achtung! Beim Potenzieren von Dezimalzahlen kann es zu Rundungsfehlern kommen, weil die zweite Zahl zuerst in eine Ganzzahl konvertiert werden muss!");
						sender.sendMessage("Attention! When you exponentiate two decimal numbers, errors may occur, because the second number must be convertet into a integer before exponentiating!");
						// The printed exponent is the truncated one, so 2.0 ^ 2.9 shows 2.0 ^ 2 =
						// 4.0.
						sender.sendMessage(DecimalOne + " ^ " + (long) DecimalTwo + " = " + ErgebnisPot);
					}
					else
					{
						sender.sendMessage("Unknown Operator: " + args[1]);
						return false;
					}
				}
				else
				{
					long IntegerOne;
					long IntegerTwo;
					try
					{
						IntegerOne = Long.parseLong(args[0]);
						IntegerTwo = Long.parseLong(args[2]);
					}
					catch(NumberFormatException e)
					{
						sender.sendMessage("Invalid Number!");
						return false;
					}
					
					if(args[1].contains("+"))
					{
						long ErgebnisPlus = IntegerOne + IntegerTwo;
						sender.sendMessage(IntegerOne + " + " + IntegerTwo + " = " + ErgebnisPlus);
					}
					else if(args[1].contains("-"))
					{
						long ErgebnisMinus = IntegerOne - IntegerTwo;
						sender.sendMessage(IntegerOne + " - " + IntegerTwo + " = " + ErgebnisMinus);
					}
					else if(args[1].contains("*"))
					{
						// Long overflow wraps without any warning.
						long ErgebnisMulti = IntegerOne * IntegerTwo;
						sender.sendMessage(IntegerOne + " * " + IntegerTwo + " = " + ErgebnisMulti);
					}
					else if(args[1].contains("/"))
					{
						// Long division by zero would throw ArithmeticException; true suppresses
						// the usage text because the input was well formed.
						if(IntegerTwo == 0)
						{
							sender.sendMessage("Division by zero!");
							return true;
						}
						// Truncates toward zero, so -7 / 2 gives -3.
						long ErgebnisDivi = IntegerOne / IntegerTwo;
						sender.sendMessage(IntegerOne + " / " + IntegerTwo + " = " + ErgebnisDivi);
					}
					else if(args[1].contains("^"))
					{
						// Zero to a negative power would make power divide 1 by 0.
						if(IntegerOne == 0 && IntegerTwo < 0)
						{
							sender.sendMessage("Division by zero!");
							return true;
						}
						long ErgebnisPot = power(IntegerOne, IntegerTwo);
						sender.sendMessage(IntegerOne + " ^ " + IntegerTwo + " = " + ErgebnisPot);
					}
					else
					{
						sender.sendMessage("Unknown Operator: " + args[1]);
						return false;
					}
					
				}
			}
			return true;
		}
		// Other command names are not handled here.
		return false;
	}
}
