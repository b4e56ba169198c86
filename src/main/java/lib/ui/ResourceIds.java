/*
 * Holds integer resource ids as static fields in three nested holder classes (widget ids, layout
 * ids and drawable-style values), so other code can refer to an id by field name instead of a
 * literal. Every field is public static but not final, so each read sees the field's current
 * value, and reassigning one at runtime changes it for every later reader; nothing here checks
 * that an id exists.
 */
package lib.ui;

/**
 * The outer class has no members of its own besides the three nested holders.
 */
public final class ResourceIds {
	
	/**
	 * Four view ids; because these fields are not final they are not compile-time constants, so
	 * they cannot be used as case labels in a switch statement.
	 */
	public static final class WidgetIds {
		public static int widgetW = 0x7f0a0461;
		public static int widgetX = 0x7f0a0434;
		public static int widgetY = 0x7f0a042e;
		public static int widgetZ = 0x7f0a0263;
	}
	
	/**
	 * Three layout ids, read and reassigned the same way as the widget ids.
	 */
	public static final class LayoutIds {
		public static int layoutX = 0x7f0d0133;
		public static int layoutY = 0x7f0d0097;
		public static int layoutZ = 0x7f0d0094;
	}
	
	/**
	 * Mixes ids taken from the R.drawable class with literal ids; from valueA to valueH0 the
	 * literals rise in numeric order.
	 */
	public static final class ValueIds {
		/**
		 * audioTitle and audioIcon are initialised from the same drawable, so they start equal
		 * but, being separate non-final fields, can differ once either is reassigned.
		 */
		public static int audioTitle = R.drawable.ic_audio;
		public static int pickerImage = R.drawable.ic_cast;
		public static int audioIcon = R.drawable.ic_audio;
		public static int valueA = 0x7f0800b3;
		public static int valueB = 0x7f0800b4;
		public static int valueC = 0x7f0800bc;
		public static int valueD = 0x7f0800bd;
		public static int valueE = 0x7f0800bf;
		public static int valueF = 0x7f0800c0;
		public static int valueG = 0x7f0800c5;
		public static int valueH = 0x7f0800c6;
		public static int valueI = 0x7f0800c7;
		public static int valueJ = 0x7f0800c8;
		public static int valueK = 0x7f0800c9;
		public static int valueL = 0x7f0800ca;
		public static int valueM = 0x7f0800d4;
		public static int valueN = 0x7f08017f;
		public static int valueO = 0x7f080182;
		public static int valueP = 0x7f080183;
		public static int valueQ = 0x7f080197;
		public static int valueR = 0x7f08019f;
		public static int valueS = 0x7f0801a0;
		public static int valueT = 0x7f0801a1;
		public static int valueU = 0x7f0801a2;
		public static int valueV = 0x7f0801c5;
		public static int valueW = 0x7f0801c8;
		public static int valueX = 0x7f080264;
		public static int valueY = 0x7f080268;
		public static int valueZ = 0x7f080269;
		public static int valueA0 = 0x7f080350;
		public static int valueB0 = 0x7f080354;
		public static int valueC0 = 0x7f08035f;
		public static int valueD0 = 0x7f080360;
		public static int valueE0 = 0x7f080363;
		public static int valueF0 = 0x7f080364;
		public static int valueG0 = 0x7f080365;
		public static int valueH0 = 0x7f08036c;
		
		/**
		 * In this block the ids fall from altValueA down to altValueZ; field order has no effect
		 * on lookup, only the values matter.
		 */
		public static int altValueA = 0x7f0800ad;
		public static int altValueB = 0x7f0800a9;
		public static int altValueC = 0x7f0800a6;
		public static int altValueD = 0x7f0800a4;
		public static int altValueE = 0x7f0800a2;
		public static int altValueF = 0x7f0800a1;
		public static int altValueG = 0x7f08009d;
		public static int altValueH = 0x7f08009a;
		public static int altValueI = 0x7f080099;
		public static int altValueJ = 0x7f080097;
		public static int altValueK = 0x7f080096;
		public static int altValueL = 0x7f080095;
		public static int altValueM = 0x7f080094;
		public static int altValueN = 0x7f080091;
		public static int altValueO = 0x7f08008d;
		public static int altValueP = 0x7f08008b;
		public static int altValueQ = 0x7f08008a;
		public static int altValueR = 0x7f080089;
		public static int altValueS = 0x7f080088;
		public static int altValueT = 0x7f080087;
		public static int altValueU = 0x7f080085;
		public static int altValueV = 0x7f080084;
		public static int altValueW = 0x7f080083;
		public static int altValueX = 0x7f080080;
		public static int altValueY = 0x7f08007d;
		public static int altValueZ = 0x7f08007b;
		
		/**
		 * In this block the ids rise again from altValueA0 through altValueZ0.
		 */
		public static int altValueA0 = 0x7f08026f;
		public static int altValueB0 = 0x7f080270;
		public static int altValueC0 = 0x7f080271;
		public static int altValueD0 = 0x7f080274;
		public static int altValueE0 = 0x7f080275;
		public static int altValueF0 = 0x7f080276;
		public static int altValueG0 = 0x7f080277;
		public static int altValueH0 = 0x7f080278;
		public static int altValueI0 = 0x7f080279;
		public static int altValueJ0 = 0x7f08027a;
		public static int altValueK0 = 0x7f08027b;
		public static int altValueL0 = 0x7f080287;
		public static int altValueM0 = 0x7f08028a;
		public static int altValueN0 = 0x7f0802fc;
		public static int altValueO0 = 0x7f0802fe;
		public static int altValueP0 = 0x7f0802ff;
		public static int altValueQ0 = 0x7f080300;
		public static int altValueR0 = 0x7f080303;
		public static int altValueS0 = 0x7f080304;
		public static int altValueT0 = 0x7f080307;
		public static int altValueU0 = 0x7f080333;
		public static int altValueV0 = 0x7f080339;
		public static int altValueW0 = 0x7f080340;
		public static int altValueX0 = 0x7f080341;
		public static int altValueY0 = 0x7f080344;
		public static int altValueZ0 = 0x7f080349;
	}
}
