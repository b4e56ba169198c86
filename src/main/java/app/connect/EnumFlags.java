/*
 * Static helpers that treat Thrift TEnum values as bit flags: they fold the getValue results into
 * an int with OR or XOR, and test an int against such a set.
 */
package app.connect;

import org.apache.thrift.TEnum;

public class EnumFlags
{
	public static <T extends TEnum> int xorFlags(int flags, T... args)
	{
		for(T item : args)
		{
			flags ^= item.getValue();
		}
		return flags;
	}

	public static <T extends TEnum> int combineFlags(T... args)
	{
		return orFlags(0, args);
	}

	public static boolean isNoFlags(int flags)
	{
		return flags == 0;
	}

	public static <T extends TEnum> boolean matchesAllFlags(int flags, T... args)
	{
		// Requires an exact match. With flags 6 and args of values 2 and 4 this is true, but flags
		// 7 gives false.
		return flags == combineFlags(args);
	}

	public static <T extends TEnum> boolean containsAnyFlag(int flags, T... args)
	{
		int combinedFlags = combineFlags(args);
		return (flags & combinedFlags) != 0;
	}

	public static <T extends TEnum> boolean containsAllFlags(int flags, T... args)
	{
		int combinedFlags = combineFlags(args);
		return (flags & combinedFlags) == combinedFlags;
	}

	public static <T extends TEnum> boolean containsFlag(int flags, T arg)
	{
		return containsAllFlags(flags, arg);
	}

	public static <T extends TEnum> int orFlags(int flags, T... args)
	{
		for(T item : args)
		{
			flags |= item.getValue();
		}
		return flags;
	}
}
