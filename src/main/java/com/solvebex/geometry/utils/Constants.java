/*
 * Gathers shared static values in one class: small integer codes for a category level and for six
 * languages, English text for measurement labels, angle symbols written as HTML entities,
 * per-language lists of category and subcategory names, and one rounding helper. Each name list is
 * a single string in which every entry ends with a comma, usually followed by a newline, so a
 * caller must split the string to get separate names. None of the fields is final, so any code can
 * reassign a value and every later reader sees the change.
 */
package com.solvebex.geometry.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Only static members are declared, so an instance would carry no data of its own.
 */
public class Constants {

	/**
	 * CATEGORY and SUB_CATEGORY are 0 and 1; SUB_CATEGORY shares the value 1 with ID_ENGLISH, so a
	 * stored int only has meaning once it is known which of the two code sets it belongs to.
	 */
	public static int CATEGORY = 0;
    public static int SUB_CATEGORY = 1;
    /**
     * Language ids run 1 through 6 in the order English, Arabic, German, French, Spanish, Chinese,
     * with no id 0; the name lists below exist only for Arabic, German, Spanish, French and
     * Chinese.
     */
    public static int ID_ENGLISH = 1;
    public static int ID_ARABIC = 2;
    public static int ID_GERMAN = 3;
    public static int ID_FRENCH = 4;
    public static int ID_SPANISH = 5;
    public static int ID_CHINESE = 6;

    /**
     * Each of these five holds a lowercase string equal to its own field name.
     */
    public static String a = "a";
    public static String b = "b";
    public static String c = "c";
    public static String m = "m";
    public static String p = "p";
    /**
     * The measurement labels are fixed English strings with no per-language variants in this
     * class, and they start with a capital letter while a, b, c, m and p above stay lowercase.
     */
    public static String chord = "Chord";
    public static String radius = "Radius";
    public static String diagonal = "Diagonal";
    public static String height = "Height";
    public static String diameter = "Diameter";
    public static String perimeter = "Perimeter";
    public static String area ="Area";
    /**
     * volume, together with la and sa below, are the labels that apply to solids rather than flat
     * shapes.
     */
    public static String volume = "Volume";
    /**
     * la and sa hold the two-word labels "Lateral Area" and "Surface Area".
     */
    public static String la = "Lateral Area";
    public static String sa = "Surface Area";
    /**
     * Angle names are HTML character entity references, so they appear as the Greek letters alpha,
     * beta, gamma and theta only where the text goes through an HTML renderer; shown as plain text
     * they stay as the literal ampersand sequences.
     */
    public static String alpha = "&alpha;";
    public static String beta = "&beta;";
    public static String gamma = "&gamma;";
    public static String theta = "&theta;";

    // Arabic
    public static String categories_ar = "\u0645\u062b\u0644\u062b,\n\u0645\u064a\u062f\u0627\u0646,\n\u0645\u0633\u062a\u0637\u064a\u0644,\n\u0645\u062a\u0648\u0627\u0632\u064a \u0627\u0644\u0627\u0636\u0644\u0627\u0639,\n\u0634\u0628\u0647 \u0645\u0646\u062d\u0631\u0641,\n\u0631\u0628\u0627\u0639\u064a,\n\u062f\u0627\u0644\u062a\u0648\u0646,\n\u0627\u0644\u0645\u0636\u0644\u0639,\n\u062f\u0627\u0626\u0631\u0629,\n\u0628\u0627\u0644\u0637\u0648\u0642,\n\u0627\u0644\u0634\u0643\u0644 \u0627\u0644\u0628\u064a\u0636\u0627\u0648\u064a,\n\u0627\u0644\u062d\u064a\u062f,\n\u0627\u0644\u0643\u0631\u0629,\n\u0645\u0643\u0639\u0628,\n\u0645\u062a\u0648\u0627\u0632\u064a,\n\u0627\u0633\u0637\u0648\u0627\u0646\u0629,\n\u0645\u062e\u0631\u0648\u0637,\n\u0641\u0631\u0648\u0633\u062a\u0645 \u0628\u0633\u0628\u0628 \u0623\u062f\u0627\u0629 \u062a\u0639\u0631\u064a\u0641 \u0625\u0646\u062c\u0644\u064a\u0632\u064a\u0629 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641\u0629\u060c \u0643\u0648\u0632,\nprisam,\n\u0647\u0631\u0645,\n\u0641\u0631\u0648\u0633\u062a\u0645\u060c \u0628\u0633\u0628\u0628\u060c \u0623\u062f\u0627\u0629 \u062a\u0639\u0631\u064a\u0641 \u0625\u0646\u062c\u0644\u064a\u0632\u064a\u0629 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641\u0629\u060c \u0634\u0643\u0644 \u0647\u0631\u0645\u064a,\n\u0627\u0644\u0645\u062c\u0633\u0645 \u0627\u0644\u062b\u0645\u0627\u0646\u064a,\u0643\u0628\u0633\u0648\u0644\u0629,\nHEMISPHERE,\n\u0645\u0646\u0634\u0648\u0631 \u0645\u0633\u062a\u0637\u064a\u0644 \u0627\u0644\u0634\u0643\u0644,\n\u0627\u0644\u0629 \u0627\u0644\u0646\u0641\u062e,";

    // German
    public static String categories_de = "Dreieck,\nPlatz,\nRechteck,\nParallelogramm,\nTrapez,\nViereck,\nRhombus,\npolygon,\nKreis,\nannulus,\nEllipse,\ntorus,\nBall,\nWürfel,\nParallelepiped,\nZylinder,\nKegel,\nFrustum eines Kegels,\nprisam,\nPyramide,\nFrustum einer Pyramide,\nOktaeder,KAPSEL,\nHEMISPHÄRE,\nRECHTECKIGES PRISMA,\nTUBE,";

    //Spanish
    public static String categories_es = "Triángulo,\nCuadrado,\nRectángulo,\nparalelogramo,\ntrapecio,\ncuadrilátero,\nrombo,\npolígono,\ncirculo,\nanillo,\nElipse,\ntoro,\npelota,\nCubo,\nParalelepípedo,\ncilindro,\ncono,\nFrustum de un cono,\nprisma,\npirámide,\nFrustum de una pirámide,\nOctaedro,CÁPSULA,\nHEMISFERIO,\nPRISMA RECTANGULAR,\nTUBO,";

    //French
    public static String categories_fr = "Triangle,\nCarré,\nRectangle,\nparallélogramme,\ntrapèze,\nquadrilatère,\nrhombe,\npolygone,\ncercle,\nannulus,\nEllipse,\ntorus,\nballon,\nCube,\nParallélépipède,\ncylindre,\ncône,\nFrustum d'un cône,\nprisam,\npyramide,\nFrustum d'une pyramide,\nOctaèdre,\nCAPSULE,\nHÉMISPHÈRE,\nPRISME RECTANGULAIRE,\nTUBE,";


    //Chinese
    public static String categories_zh = "三角形,\n廣場,\n長方形,\n平行四邊形,\n梯形,\n四邊形,\n菱形,\n多邊形,\n圈,\n環,\n橢圓,\n圓環,\n球,\n立方體,\n平行六面體,\n圓筒,\n錐體,\n錐體的錐體,\nprisam,\n金字塔,\n一個金字塔的錐體,\n八面體,膠囊,\n半球,\n矩形,\n管,";


    // Subcategory Values
    public static String subcategories_ar = "1 \u0633\u0643\u0627\u0644\u064a\u0646,\n2 \u0633\u0643\u0627\u0644\u064a\u0646,\n\u062d\u0642,\n\u0645\u062a\u0633\u0627\u0648\u064a \u0627\u0644\u0633\u0627\u0642\u064a\u0646,\nEqulateral,\n\u0645\u062e\u062a\u0644\u0641 \u0627\u0644\u0623\u0636\u0644\u0627\u0639,\n1 \u0645\u062a\u0648\u0627\u0632\u064a \u0627\u0644\u0623\u0636\u0644\u0627\u0639,\n2 \u0645\u062a\u0648\u0627\u0632\u064a \u0627\u0644\u0623\u0636\u0644\u0627\u0639,\n1 \u0634\u0628\u0647 \u0645\u0646\u062d\u0631\u0641,\n2 \u0634\u0628\u0647 \u0645\u0646\u062d\u0631\u0641,\n3 \u0634\u0628\u0647 \u0645\u0646\u062d\u0631\u0641,\n1 \u0631\u0628\u0627\u0639\u064a\u0629,\n2 \u0631\u0628\u0627\u0639\u064a\u0629,\n3 \u0631\u0628\u0627\u0639\u064a\u0629,\n1 \u0627\u0644\u0645\u0639\u064a\u0646,\n2 \u0627\u0644\u0645\u0639\u064a\u0646,\n3 \u0627\u0644\u0645\u0639\u064a\u0646,\n1 \u0627\u0644\u0645\u0636\u0644\u0639,\n2 \u0627\u0644\u0645\u0636\u0644\u0639,\n1 \u062f\u0627\u0626\u0631\u0629,\n2 \u062f\u0627\u0626\u0631\u0629,\n3 \u062f\u0627\u0626\u0631\u0629,\n4 \u062f\u0627\u0626\u0631\u0629,\n1 \u0623\u0646\u0648\u0644\u0648\u0633,\n2 \u0623\u0646\u0648\u0644\u0648\u0633,\n1 \u062a\u0648\u0631\u0648\u0633,\n2 \u062a\u0648\u0631\u0648\u0633,\n1 \u0627\u0644\u0643\u0631\u0629,\n2 \u0627\u0644\u0643\u0631\u0629,\n1 \u0627\u0633\u0637\u0648\u0627\u0646\u0629,\n2 \u0627\u0633\u0637\u0648\u0627\u0646\u0629,\n1 \u0645\u062e\u0631\u0648\u0637,\n2 \u0645\u062e\u0631\u0648\u0637,\n3 \u0645\u062e\u0631\u0648\u0637,\n4 \u0645\u062e\u0631\u0648\u0637,\n1 \u0641\u0631\u0648\u0633\u062a\u0645 \u0645\u0646 \u0645\u062e\u0631\u0648\u0637,\n2 \u0641\u0631\u0648\u0633\u062a\u0645 \u0645\u0646 \u0645\u062e\u0631\u0648\u0637,\n3 \u0641\u0631\u0648\u0633\u062a\u0645 \u0645\u0646 \u0645\u062e\u0631\u0648\u0637,\n4 \u0641\u0631\u0648\u0633\u062a\u0645 \u0645\u0646 \u0645\u062e\u0631\u0648\u0637,\n1 \u0627\u0644\u0645\u0646\u0634\u0648\u0631,\n2 \u0627\u0644\u0645\u0646\u0634\u0648\u0631,\n1 \u0627\u0644\u0647\u0631\u0645,\n2 \u0627\u0644\u0647\u0631\u0645,\n3 \u0627\u0644\u0647\u0631\u0645,\n1 \u0641\u0631\u0648\u0633\u062a\u0645 \u0645\u0646 \u0627\u0644\u0647\u0631\u0645,\n2 \u0641\u0631\u0648\u0633\u062a\u0645 \u0645\u0646 \u0627\u0644\u0647\u0631\u0645,\n3 \u0641\u0631\u0648\u0633\u062a\u0645 \u0645\u0646 \u0627\u0644\u0647\u0631\u0645,";

    // Chinese
    public static String subcategories_zh = "1\u89d2\u9bca\u70ef,\n2\u89d2\u9bca\u70ef,\n\u5c0d,\n\u7b49\u8170\u4e09\u89d2\u5f62,\nEqulateral,\n\u659c\u89d2\u808c,\n1\u5e73\u884c\u56db\u908a\u5f62,\n2\u5e73\u884c\u56db\u908a\u5f62,\n1\u68af\u5f62,\n2\u68af\u5f62,\n3\u68af\u5f62,\n1\u56db\u908a\u5f62,\n2\u56db\u908a\u5f62,\n3\u56db\u908a\u5f62,\n1\u83f1\u5f62,\n2\u83f1\u5f62,\n3\u83f1\u5f62,\n1\u591a\u908a\u5f62,\n2\u591a\u908a\u5f62,\n1\u5708,\n2\u5708,\n3\u5708,\n4\u5708,\n1\u74b0,\n2\u74b0,\n1\u6258\u9b6f\u65af,\n2 Torus,\n1\u7403,\n2\u7403,\n1\u6c23\u7f38,\n2\u6c23\u7f38,\n1\u9310,\n2\u9310,\n3\u9310,\n4\u9310,\n1\u9310\u9ad4\u7684\u9310\u9ad4,\n2\u9310\u9ad4\u9310\u9ad4,\n3\u9310\u9ad4\u9310\u9ad4,\n4\u9310\u5f62\u9310\u9ad4,\n1\u68f1\u93e1,\n2\u68f1\u93e1,\n1\u91d1\u5b57\u5854,\n2\u91d1\u5b57\u5854,\n3\u91d1\u5b57\u5854,\n1\u91d1\u5b57\u5854\u9310\u9ad4,\n2\u9310\u9ad4\u7684\u91d1\u5b57\u5854,\n3\u9310\u9ad4\u7684\u91d1\u5b57\u5854,";
    //German
    public static String subcategories_de = "1 Scalene,\n2 Scalene,\nRecht,\nIsosceles,\nEqulateral,\nScalene,\n1 Parallelogramm,\n2 Parallelogramm,\n1 Trapez,\n2 Trapez,\n3 Trapez,\n1 Quadrilateral,\n2 Quadrilateral,\n3 Quadrilateral,\n1 Rhombus,\n2 Rhombus,\n3 Rhombus,\n1 Polygon,\n2 Polygon,\n1 Kreis,\n2 Kreis,\n3 Kreis,\n4 Kreis,\n1 Annulus,\n2 Annulus,\n1 Torus,\n2 Torus,\n1 Ball,\n2 Ball,\n1 Zylinder,\n2 Zylinder,\n1 Kegel,\n2 Kegel,\n3 Kegel,\n4 Kegel,\n1 Frustum eines Kegels,\n2 Frustum eines Kegels,\n3 Frustum eines Kegels,\n4 Frustum eines Kegels,\n1 Prisma,\n2 Prisma,\n1 Pyramide,\n2 Pyramide,\n3 Pyramide,\n1 Frustum einer Pyramide,\n2 Frustum einer Pyramide,\n3 Frustum einer Pyramide,";
    //Spanish
    public static String subcategories_es = "1 Scalene,\n2 Scalene,\nDerecha,\nIsósceles,\nEqualateral,\nEscaleno,\n1 Paralelogramo,\n2 Paralelogramo,\n1 Trapecio,\n2 Trapecio,\n3 Trapecio,\n1 Cuadrilátero,\n2 Cuadrilátero,\n3 Cuadrilátero,\n1 Rhombus,\n2 Rhombus,\n3 Rhombus,\n1 polígono,\n2 polígono,\n1 Círculo,\n2 Círculo,\n3 Círculo,\n4 Círculo,\n1 Anillo,\n2 Anulus,\n1 Toro,\n2 toros,\n1 bola,\n2 Bola,\n1 Cilindro,\n2 Cilindro,\n1 Cono,\n2 Cono,\n3 Cono,\n4 Cono,\n1 Frustum de un cono,\n2 Frustum de un cono,\n3 Frustum de un cono,\n4 Frustum de un cono,\n1 Prisma,\n2 Prisma,\n1 Pirámide,\n2 Pirámide,\n3 Pirámide,\n1 Frustum de una pirámide,\n2 Frustum de una pirámide,\n3 Frustum de una pirámide,";
    //French
    public static String subcategories_fr = "1 Scalene,\n2 Scalene,\nDroite,\nIsocèle,\nEqulatéral,\nScalène,\n1 Parallélogramme,\n2 Parallélogramme,\n1 trapèze,\n2 trapèze,\n3 trapèze,\n1 Quadrilatère,\n2 Quadrilatère,\n3 Quadrilatère,\n1 Rhombus,\n2 Rhombus,\n3 Rhombus,\n1 Polygone,\n2 Polygone,\n1 cercle,\n2 Cercle,\n3 Circle,\n4 Circle,\n1 Annulus,\n2 Annulus,\n1 Torus,\n2 Torus,\n1 balle,\n2 Ball,\n1 cylindre,\n2 cylindres,\n1 cône,\n2 cône,\n3 cône,\n4 Cone,\n1 Frustum d'un cône,\n2 Frustum d'un cône,\n3 Frustum d'un cône,\n4 Frustum d'un cône,\n1 Prisme,\n2 Prisme,\n1 pyramide,\n2 pyramide,\n3 pyramide,\n1 Frustum d'une pyramide,\n2 Frustum d'une pyramide,\n3 Frustum d'une pyramide,";


    /**
     * Rounds value to the given number of decimal places by converting it to a BigDecimal,
     * applying half-up rounding and converting back to a double; for example round(3.14159, 2)
     * gives 3.14 and round(2.5, 0) gives 3.0, and since HALF_UP rounds ties away from zero,
     * round(-2.5, 0) gives -3.0.
     */
    public static double round(double value, int places) {
        // A negative place count is rejected with an exception, although setScale itself would
        // accept it and round to tens, hundreds and so on.
        if (places < 0) throw new IllegalArgumentException();

        // new BigDecimal(double) captures the exact binary value of the double, not its shortest
        // decimal spelling, so 2.675, stored as slightly less than 2.675, rounds to 2.67 at two
        // places; a NaN or infinite value makes this constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(value);
        // setScale fixes the number of digits after the decimal point; with places 0 the result is
        // a whole number, so 7.5 becomes 8.
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        // Converting back to double returns the nearest binary value, so 3.14 comes back as the
        // closest double rather than an exact decimal.
        return bd.doubleValue();
    }

}
