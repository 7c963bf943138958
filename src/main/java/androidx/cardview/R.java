package androidx.cardview;

public final class R {

	public static final class attr {
	}

	public static final class color {
	}

	public static final class dimen {
	}

	public static final class style {
	}

	public static final class styleable {

		public static final int[] a = {16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722,
				2130968723, 2130968838, 2130968839, 2130968841, 2130968842, 2130968844};
	}

}
