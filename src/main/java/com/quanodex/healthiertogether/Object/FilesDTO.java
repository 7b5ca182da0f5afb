/*
 * Plain holder for thirteen string values named by colour and number, each with a getter and
 * setter and no other logic. There is no constructor beyond the implicit one, so every field is
 * null until it is set.
 */
package com.quanodex.healthiertogether.Object;

public class FilesDTO {
    /**
     * The field names are the property names that any reflection-based mapper would match, so
     * renaming one changes which value it receives.
     */
    private String blue;
    private String red1;
    private String red2;
    private String amber1;
    private String amber3;
    private String amber4;
    /**
     * The suffixed variants amber4a, amber5a and amber6a are separate fields, not derived from
     * amber4, amber5 or amber6, and each must be set on its own.
     */
    private String amber4a;
    private String amber5;
    private String amber5a;
    private String amber6;
    private String amber6a;
    private String green1;
    private String green2;

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public String getRed1() {
        return red1;
    }

    public void setRed1(String red1) {
        this.red1 = red1;
    }

    public String getRed2() {
        return red2;
    }

    public void setRed2(String red2) {
        this.red2 = red2;
    }

    public String getAmber1() {
        return amber1;
    }

    public void setAmber1(String amber1) {
        this.amber1 = amber1;
    }

    public String getAmber3() {
        return amber3;
    }

    public void setAmber3(String amber3) {
        this.amber3 = amber3;
    }

    public String getAmber4() {
        return amber4;
    }

    public void setAmber4(String amber4) {
        this.amber4 = amber4;
    }

    public String getAmber4a() {
        return amber4a;
    }

    public void setAmber4a(String amber4a) {
        this.amber4a = amber4a;
    }

    public String getAmber5() {
        return amber5;
    }

    public void setAmber5(String amber5) {
        this.amber5 = amber5;
    }

    public String getAmber5a() {
        return amber5a;
    }

    public void setAmber5a(String amber5a) {
        this.amber5a = amber5a;
    }

    public String getAmber6() {
        return amber6;
    }

    public void setAmber6(String amber6) {
        this.amber6 = amber6;
    }

    public String getAmber6a() {
        return amber6a;
    }

    public void setAmber6a(String amber6a) {
        this.amber6a = amber6a;
    }

    public String getGreen1() {
        return green1;
    }

    public void setGreen1(String green1) {
        this.green1 = green1;
    }

    /**
     * Returns null when green2 was never set, so callers must handle that case.
     */
    public String getGreen2() {
        return green2;
    }

    public void setGreen2(String green2) {
        this.green2 = green2;
    }
}
