package ai.cuddle;

public final class R {

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] attrIdsA = {2130968714, 2130968715, 2130969097};
        public static final int[] attrIdsB = {2130968650, 2130969067, 2130969085, 2130969086, 2130969088, 2130969091,
                2130969092, 2130969094, 2130969095, 2130969230, 2130969537, 2130969663, 2130969673, 2130969675};
        public static final int[] attrIdsC = {16843296, 2130968950, 2130968953, 2130968983, 2130969051, 2130969087,
                2130969096, 2130969661, 2130969675, 2130969703, 2130969711, 2130969714, 2130969748, 2130969749,
                2130969750};
        public static final int[] attrIdsD = {2130968679};
        public static final int[] attrIdsE = {2130969581, 2130969700};
        public static final int[] attrIdsF = {2130968879, 2130968880, 2130968881, 2130969530};
    }

    public static final class xml {
    }
}
