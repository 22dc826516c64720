package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * The browser presenter binding: every input of BrowserPresenter, handed on as providers (the
 * presenter takes what it uses when it is built; the rest stays unbuilt).
 */
public final class PresenterFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final tx5 p6;
    public final tx5 p7;
    public final tx5 p8;
    public final tx5 p9;
    public final tx5 p10;
    public final tx5 p11;
    public final tx5 p12;
    public final tx5 p13;
    public final tx5 p14;
    public final tx5 p15;
    public final tx5 p16;
    public final tx5 p17;
    public final tx5 p18;
    public final tx5 p19;
    public final tx5 p20;
    public final tx5 p21;
    public final tx5 p22;
    public final tx5 p23;
    public final tx5 p24;
    public final tx5 p25;
    public final tx5 p26;
    public final tx5 p27;
    public final tx5 p28;
    public final tx5 p29;
    public final tx5 p30;
    public final tx5 p31;
    public final tx5 p32;
    public final tx5 p33;
    public final tx5 p34;
    public final tx5 p35;
    public final tx5 p36;
    public final tx5 p37;
    public final tx5 p38;
    public final tx5 p39;
    public final tx5 p40;
    public final tx5 p41;
    public final tx5 p42;
    public final tx5 p43;
    public final tx5 p44;
    public final tx5 p45;
    public final tx5 p46;
    public final tx5 p47;
    public final BrowserApp application;

    public PresenterFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, tx5 p7, tx5 p8, tx5 p9, tx5 p10, tx5 p11, tx5 p12, tx5 p13, tx5 p14, tx5 p15, tx5 p16, tx5 p17, tx5 p18, tx5 p19, tx5 p20, tx5 p21, tx5 p22, tx5 p23, tx5 p24, tx5 p25, tx5 p26, tx5 p27, tx5 p28, tx5 p29, tx5 p30, tx5 p31, tx5 p32, tx5 p33, tx5 p34, tx5 p35, tx5 p36, tx5 p37, tx5 p38, tx5 p39, tx5 p40, tx5 p41, tx5 p42, tx5 p43, tx5 p44, tx5 p45, tx5 p46, tx5 p47, BrowserApp application) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
        this.p19 = p19;
        this.p20 = p20;
        this.p21 = p21;
        this.p22 = p22;
        this.p23 = p23;
        this.p24 = p24;
        this.p25 = p25;
        this.p26 = p26;
        this.p27 = p27;
        this.p28 = p28;
        this.p29 = p29;
        this.p30 = p30;
        this.p31 = p31;
        this.p32 = p32;
        this.p33 = p33;
        this.p34 = p34;
        this.p35 = p35;
        this.p36 = p36;
        this.p37 = p37;
        this.p38 = p38;
        this.p39 = p39;
        this.p40 = p40;
        this.p41 = p41;
        this.p42 = p42;
        this.p43 = p43;
        this.p44 = p44;
        this.p45 = p45;
        this.p46 = p46;
        this.p47 = p47;
        this.application = application;
    }

    @Override
    public final Object get() {
        return new BrowserPresenter(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36, p37, p38, p39, p40, p41, p42, p43, p44, p45, p46, p47, application);
    }
}
