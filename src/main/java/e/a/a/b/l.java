/*
 * Holds only constants: scalar ints from 0 to 62 and int arrays of large positive values, with no
 * methods or state changes of its own. The scalars fall into runs of consecutive numbers grouped
 * by name suffix, but a shared suffix does not mark a single run, since U0 and e0 are both 0.
 * Every array is strictly ascending, and many arrays share values, so one number can appear in
 * several places at once. Callers read the fields directly, and nothing here depends on call
 * order.
 */
package e.a.a.b;

/**
 * Declared final with no explicit constructor, so Java supplies a public no-argument constructor;
 * an instance would carry no data, since every member is static.
 */
public final class l
{
	/**
	 * Each int declared this way is a constant variable, so the Java compiler copies its value
	 * into every class that reads it; after changing a number, every dependent class must be
	 * recompiled or it keeps the old value.
	 */
	public static final int A = 6;		public static final int A0 = 22;

	public static final int A1 = 10;		public static final int A2 = 8;

	/**
	 * Values repeat across names: A3 and A4 are both 4, and A and K are both 6, so a number alone
	 * does not identify one constant.
	 */
	public static final int A3 = 4;		public static final int A4 = 4;

	/**
	 * A5 through E5 run from 58 to 62, and E5 is the largest scalar in the class.
	 */
	public static final int A5 = 58;

	public static final int B = 7;		public static final int B0 = 23;

	public static final int B1 = 11;		public static final int B2 = 9;

	public static final int B3 = 5;		public static final int B4 = 5;

	public static final int B5 = 59;

	public static final int C = 8;		public static final int C0 = 24;

	public static final int C1 = 12;

	public static final int C3 = 6;		public static final int C4 = 6;

	public static final int C5 = 60;

	public static final int D0 = 25;

	public static final int D1 = 15;

	public static final int D2 = 0;		public static final int D3 = 7;

	public static final int D4 = 7;		public static final int D5 = 61;

	public static final int E = 0;		public static final int E0 = 26;

	public static final int E1 = 16;

	public static final int E2 = 1;		public static final int E4 = 8;

	public static final int E5 = 62;

	public static final int F = 1;		public static final int F0 = 27;

	public static final int F2 = 2;		public static final int F3 = 0;

	public static final int F4 = 9;

	public static final int G = 2;		public static final int G0 = 28;

	public static final int G1 = 0;		public static final int G2 = 3;

	public static final int G3 = 1;		public static final int G4 = 10;

	/**
	 * G5, H5 and I5 start the 5-suffix run at 0, 1 and 2; the run resumes with a5 = 30 and climbs
	 * by one per letter up to w5 = 52, then x5 jumps to 55.
	 */
	public static final int G5 = 0;

	public static final int H = 3;		public static final int H0 = 29;

	public static final int H2 = 4;		public static final int H3 = 2;

	public static final int H4 = 11;		public static final int H5 = 1;

	public static final int I = 4;		public static final int I0 = 30;

	public static final int I1 = 0;		public static final int I2 = 5;

	public static final int I3 = 3;		public static final int I4 = 12;

	public static final int I5 = 2;

	public static final int J = 5;		public static final int J0 = 31;

	public static final int J1 = 1;		public static final int J2 = 6;

	public static final int J3 = 4;		public static final int J4 = 13;

	public static final int K = 6;		public static final int K0 = 32;

	public static final int K2 = 7;		public static final int K3 = 5;

	public static final int K4 = 14;

	public static final int L = 7;		public static final int L0 = 33;

	public static final int L1 = 0;		public static final int L2 = 8;

	public static final int L3 = 6;		public static final int L4 = 15;

	public static final int M = 8;		public static final int M0 = 34;

	public static final int M1 = 1;		public static final int M2 = 9;

	public static final int M3 = 7;		public static final int M4 = 16;

	public static final int N = 9;		public static final int N0 = 35;

	public static final int N1 = 2;		public static final int N3 = 8;

	public static final int N4 = 17;

	public static final int O = 10;		public static final int O0 = 36;

	public static final int O2 = 0;		public static final int O3 = 9;

	public static final int O4 = 18;

	public static final int P = 11;		public static final int P0 = 37;

	public static final int P1 = 0;		public static final int P2 = 1;

	public static final int P3 = 10;		public static final int P4 = 19;

	/**
	 * The 0-suffix run climbs by one per letter from e0 = 0 to P0 = 37, then skips 38: Q0 is 39,
	 * R0 is 40 and S0 is 41.
	 */
	public static final int Q0 = 39;

	public static final int Q1 = 1;		public static final int Q3 = 11;

	public static final int Q4 = 20;

	public static final int R = 0;		public static final int R0 = 40;

	public static final int R1 = 2;		public static final int R2 = 0;

	public static final int R3 = 12;		public static final int R4 = 21;

	public static final int S = 1;		public static final int S0 = 41;

	public static final int S1 = 3;		public static final int S2 = 1;

	public static final int S3 = 13;		public static final int S4 = 22;

	public static final int T = 2;		public static final int T3 = 14;

	public static final int T4 = 23;

	/**
	 * U0 through Z0 take 0 to 5, the same values as e0 through j0, so two names with the same
	 * suffix can hold the same number.
	 */
	public static final int U = 3;		public static final int U0 = 0;

	public static final int U1 = 0;		public static final int U2 = 0;

	public static final int U3 = 15;		public static final int U4 = 24;

	public static final int V = 4;		public static final int V0 = 1;

	public static final int V2 = 1;		public static final int V3 = 16;

	public static final int V4 = 25;

	public static final int W = 5;		public static final int W0 = 2;

	public static final int W1 = 0;		public static final int W3 = 17;

	public static final int W4 = 26;

	public static final int X = 6;		public static final int X0 = 3;

	public static final int X1 = 1;		public static final int X2 = 0;

	public static final int X3 = 18;		public static final int X4 = 27;

	public static final int Y = 7;		public static final int Y0 = 4;

	public static final int Y1 = 2;		public static final int Y2 = 1;

	public static final int Y3 = 19;		public static final int Y4 = 28;

	public static final int Z = 8;		public static final int Z0 = 5;

	public static final int Z1 = 3;		public static final int Z2 = 2;

	public static final int Z3 = 20;		public static final int Z4 = 29;

	/**
	 * a0, b0 and c0 are 9, 10 and 11, matching n0, o0 and p0 rather than continuing from Z0 = 5.
	 */
	public static final int a0 = 9;		public static final int a1 = 6;

	public static final int a2 = 4;		public static final int a4 = 21;

	public static final int a5 = 30;		public static final int b = 0;

	public static final int b0 = 10;		public static final int b2 = 5;

	public static final int b3 = 0;		public static final int b4 = 22;

	public static final int b5 = 31;		public static final int c = 1;

	public static final int c0 = 11;		public static final int c1 = 0;

	public static final int c2 = 6;		public static final int c3 = 1;

	public static final int c4 = 23;		public static final int c5 = 32;

	public static final int d = 2;		public static final int d1 = 1;

	public static final int d2 = 7;		public static final int d3 = 2;

	public static final int d4 = 24;		public static final int d5 = 33;

	public static final int e = 3;		public static final int e0 = 0;

	public static final int e1 = 2;		public static final int e2 = 8;

	public static final int e4 = 25;		public static final int e5 = 34;

	public static final int f = 4;		public static final int f0 = 1;

	public static final int f2 = 9;		public static final int f3 = 0;

	public static final int f5 = 35;		public static final int g = 5;

	public static final int g0 = 2;		public static final int g1 = 0;

	public static final int g2 = 10;		public static final int g4 = 0;

	public static final int g5 = 36;		public static final int h = 6;

	public static final int h0 = 3;		public static final int h1 = 1;

	public static final int h2 = 11;		public static final int h3 = 0;

	public static final int h4 = 1;		public static final int h5 = 37;

	public static final int i = 7;		public static final int i0 = 4;

	public static final int i2 = 12;		public static final int i4 = 2;

	public static final int i5 = 38;		public static final int j0 = 5;

	public static final int j1 = 0;		public static final int j2 = 13;

	public static final int j3 = 0;		public static final int j4 = 3;

	/**
	 * k restarts at 0 after i = 7, and n restarts at 0 again after l = 1, so these lowercase
	 * single-letter scalars form several short runs rather than one count.
	 */
	public static final int j5 = 39;		public static final int k = 0;

	public static final int k0 = 6;		public static final int k1 = 1;

	public static final int k2 = 14;		public static final int k4 = 4;

	/**
	 * This field shares its name with the class, so l.l reads this int, 1.
	 */
	public static final int k5 = 40;		public static final int l = 1;

	public static final int l0 = 7;		public static final int l1 = 2;

	public static final int l2 = 15;		public static final int l3 = 0;

	public static final int l4 = 5;		public static final int l5 = 41;

	public static final int m0 = 8;		public static final int m2 = 16;

	public static final int m3 = 1;		public static final int m4 = 6;

	public static final int m5 = 42;		public static final int n = 0;

	public static final int n0 = 9;		public static final int n1 = 0;

	/**
	 * n2 is 19 although m2 is 16, so 17 and 18 have no 2-suffix name here; o2 then continues at
	 * 20.
	 */
	public static final int n2 = 19;		public static final int n3 = 2;

	public static final int n4 = 7;		public static final int n5 = 43;

	public static final int o = 1;		public static final int o0 = 10;

	public static final int o1 = 1;		public static final int o2 = 20;

	public static final int o3 = 3;		public static final int o4 = 8;

	public static final int o5 = 44;		public static final int p = 2;

	public static final int p0 = 11;		public static final int p3 = 4;

	public static final int p4 = 9;		public static final int p5 = 45;

	public static final int q = 3;		public static final int q0 = 12;

	public static final int q1 = 0;		public static final int q2 = 0;

	public static final int q3 = 5;		public static final int q4 = 10;

	public static final int q5 = 46;		public static final int r = 4;

	public static final int r0 = 13;		public static final int r1 = 1;

	public static final int r2 = 1;		public static final int r3 = 6;

	/**
	 * q4, r4 and s4 step by two (10, 12, 14), unlike the unit steps around them, and s4 has the
	 * same value as s0.
	 */
	public static final int r4 = 12;		public static final int r5 = 47;

	public static final int s = 5;		public static final int s0 = 14;

	public static final int s1 = 2;		public static final int s2 = 2;

	public static final int s3 = 7;		public static final int s4 = 14;

	public static final int s5 = 48;		public static final int t = 6;

	public static final int t0 = 15;		public static final int t1 = 3;

	public static final int t3 = 8;		public static final int t5 = 49;

	public static final int u0 = 16;		public static final int u1 = 4;

	public static final int u2 = 1;		public static final int u3 = 9;

	public static final int u4 = 0;		public static final int u5 = 50;

	public static final int v = 1;		public static final int v0 = 17;

	public static final int v1 = 5;		public static final int v2 = 2;

	public static final int v5 = 51;		public static final int w = 2;

	public static final int w0 = 18;		public static final int w1 = 6;

	public static final int w2 = 3;		public static final int w3 = 0;

	public static final int w4 = 0;		public static final int w5 = 52;

	public static final int x = 3;		public static final int x0 = 19;

	public static final int x1 = 7;		public static final int x2 = 4;

	public static final int x3 = 1;		public static final int x4 = 1;

	public static final int x5 = 55;		public static final int y = 4;

	public static final int y0 = 20;		public static final int y1 = 8;

	public static final int y2 = 6;		public static final int y3 = 2;

	public static final int y4 = 2;		public static final int y5 = 56;

	public static final int z = 5;		public static final int z0 = 21;

	public static final int z1 = 9;		public static final int z2 = 7;

	public static final int z3 = 3;		public static final int z4 = 3;

	public static final int z5 = 57;



	/**
	 * Arrays are built when the class is initialised, which happens the first time code reads a
	 * field that is not a constant variable, such as this one. Reading only the int constants
	 * above does not trigger it. Arrays that hold both small and large values list the small ones
	 * first, as their ascending order requires.
	 */
	public static final int[] a = {16842964, 16843919, 16844096, 2130968885
			, 2130968908, 2130969110, 2130969111, 2130969333};

	/**
	 * j holds two consecutive values; a, just above, holds the next two, 2130969110 and
	 * 2130969111.
	 */
	public static final int[] j = {2130969108, 2130969109};

	public static final int[] m = {2130968643, 2130968653, 2130968655, 2130968988
			, 2130969164, 2130969206, 2130969477};

	public static final int[] u = {16843065, 2130968978, 2130969004, 2130969176
			, 2130969294, 2130969296, 2130969456, 2130969459, 2130969461};

	/**
	 * 2130968885 appears in D and also in a, p1, V1 and v3.
	 */
	public static final int[] D = {2130968651, 2130968885, 2130969013, 2130969016
			, 2130969018, 2130969019, 2130969022, 2130969034, 2130969035, 2130969036, 2130969042, 2130969171};

	public static final int[] Q = {16843840, 2130968651, 2130968662, 2130968663
			, 2130968664, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130968967, 2130969289, 2130969292};

	/**
	 * d0 has 42 elements, so its valid indexes are 0 to 41. The 0-suffix scalars top out at S0 =
	 * 41.
	 */
	public static final int[] d0 = {16842804, 16842901, 16842904, 16842923
			, 16843039, 16843087, 16843237, 2130968715, 2130968716, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968729
			, 2130968730, 2130968731, 2130968732, 2130968737, 2130968738, 2130968739, 2130968741, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755
			, 2130968756, 2130968897, 2130968979, 2130968991, 2130968995, 2130969273, 2130969289, 2130969292, 2130969298, 2130969408, 2130969412};

	/**
	 * T0 ends with 2130969287, 2130969304 and 2130969305; p2 below repeats the first and last of
	 * these.
	 */
	public static final int[] T0 = {2130968714, 2130968733, 2130968734, 2130968735, 2130969287, 2130969304, 2130969305};

	public static final int[] b1 = {2130969005, 2130969007, 2130969008};

	public static final int[] f1 = {2130968746, 2130968749};

	public static final int[] i1 = {2130968747, 2130969156, 2130969288};

	public static final int[] m1 = {2130968660, 2130968661};

	public static final int[] p1 = {16842766, 2130968651, 2130968652, 2130968671, 2130968885, 2130968897, 2130968924, 2130968925, 2130968979, 2130968989
			, 2130969166, 2130969256, 2130969273, 2130969289, 2130969292, 2130969298, 2130969474};

	/**
	 * F1 holds one value equal to m1[0], but it is a separate array object, so writing to one does
	 * not change the other.
	 */
	public static final int[] F1 = {2130968660};

	public static final int[] H1 = {2130969030, 2130969114};

	public static final int[] K1 = {16843017, 16843264, 2130968964};

	public static final int[] O1 = {2130968644, 2130968645, 2130968646, 2130968647};

	public static final int[] T1 = {16843296};

	/**
	 * V1 contains the four consecutive values 16843191 to 16843194 that also open C2, and it
	 * begins with 16842964, the first element of a.
	 */
	public static final int[] V1 = {16842964, 16843191, 16843192, 16843193
			, 16843194, 16843237, 2130968651, 2130968652, 2130968818, 2130968885, 2130968990, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130969273
			, 2130969289, 2130969292, 2130969335, 2130969336};

	/**
	 * p2 begins with 2130968713, one below T0's first value 2130968714, and then shares T0's
	 * values 2130969287 and 2130969305.
	 */
	public static final int[] p2 = {2130968713, 2130969287, 2130969305};

	public static final int[] t2 = {16843277, 2130968844, 2130968845, 2130968846
			, 2130968847, 2130969204, 2130969263, 2130969498, 2130969499, 2130969500};

	public static final int[] C2 = {16843191, 16843192, 16843193, 16843194, 2130969014, 2130969023, 2130969024, 2130969031, 2130969032, 2130969036};

	/**
	 * N2 and Q2 list the same two values, but two initialisers create two arrays, so N2 == Q2 is
	 * false while Arrays.equals(N2, Q2) is true.
	 */
	public static final int[] N2 = {2130968701, 2130969475};

	public static final int[] Q2 = {2130968701, 2130969475};

	/**
	 * T2's two values also appear, adjacent and in this order, in Q, d0, p1, V1 and v4.
	 */
	public static final int[] T2 = {2130969289, 2130969292};

	/**
	 * W2 and a3 differ only in their first element, 16843958 versus 16842804; both end with
	 * 16844159 and 2130969113.
	 */
	public static final int[] W2 = {16843958, 16844159, 2130969113};

	public static final int[] a3 = {16842804, 16844159, 2130969113};

	public static final int[] e3 = {2130969200};

	/**
	 * g3's single value 2130969156 is also the middle element of i1.
	 */
	public static final int[] g3 = {2130969156};

	public static final int[] i3 = {2130968667};

	/**
	 * k3 covers 2130968813 to 2130968823 except 2130968818, which is absent here but appears in
	 * V1.
	 */
	public static final int[] k3 = {2130968813, 2130968814, 2130968815, 2130968816
			, 2130968817, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823};

	/**
	 * v3 starts with 16843039, a value that also appears in d0, and it shares 2130968651 and
	 * 2130968652 with p1 and V1.
	 */
	public static final int[] v3 = {16843039, 2130968611, 2130968626, 2130968648, 2130968651, 2130968652, 2130968885, 2130969162};

	/**
	 * E3 has 26 elements forming one consecutive run from 2130969351 to 2130969377, with only
	 * 2130969374 missing.
	 */
	public static final int[] E3 = {2130969351, 2130969352, 2130969353, 2130969354
			, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367
			, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969375, 2130969376, 2130969377};

	/**
	 * f4 opens with 16842901 and 16842904, two values that d0 also holds, and it ends with two
	 * large values, 2130969383 and 2130969411.
	 */
	public static final int[] f4 = {16842901, 16842902, 16842903, 16842904
			, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968953, 2130968962, 2130969383, 2130969411};

	public static final int[] t4 = {2130969409};

	/**
	 * v4 is the longest array, with 63 elements and indexes 0 to 62, the same span as the 5-suffix
	 * scalars from G5 = 0 to E5 = 62.
	 */
	public static final int[] v4 = {16842766, 16842906, 16843088, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681
			, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968889
			, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968909
			, 2130968974, 2130968975, 2130968976, 2130968977, 2130968982, 2130968983, 2130968984, 2130968985, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231
			, 2130969240, 2130969241, 2130969242, 2130969252, 2130969253, 2130969254, 2130969289, 2130969292, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325
			, 2130969343, 2130969344, 2130969345};

	/**
	 * F5 starts with 16842804, the same first element as d0 and a3, followed by the adjacent pair
	 * 2130968895 and 2130968896.
	 */
	public static final int[] F5 = {16842804, 2130968895, 2130968896};
}
