/*
 * Holds shared OCR settings: a mutable database file name and the two side codes that IdCardOcr
 * maps to front or back.
 */
package app.ocr;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class IdCardConstants {
    /**
     * 应用程序默认数据库名称
     */
    @JvmField
    @NotNull
    public static String dbName = "identifys.db";

    public static final int FRONT_SIDE = 4;
    public static final int BACK_SIDE = 5;

    public static final Companion companion = new Companion();

    public static final class Companion{}
}
