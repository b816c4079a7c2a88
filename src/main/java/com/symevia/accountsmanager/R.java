package com.symevia.accountsmanager;

public final class R {
    public static final class anim {
        public static final int animleft=0x7f040000;
        public static final int animright=0x7f040001;
        public static final int zoom_enter=0x7f040002;
        public static final int zoom_exit=0x7f040003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int appname=0x7f020000;
        public static final int backup=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bgpop2=0x7f020003;
        public static final int bgpop3=0x7f020004;
        public static final int bgpopup=0x7f020005;
        public static final int black=0x7f020006;
        public static final int blackstrip=0x7f020007;
        public static final int blue=0x7f020008;
        public static final int bluestrip=0x7f020009;
        public static final int button=0x7f02000a;
        public static final int button1=0x7f02000b;
        public static final int edit1=0x7f02000c;
        public static final int edit2=0x7f02000d;
        public static final int edit3=0x7f02000e;
        public static final int green=0x7f02000f;
        public static final int greenstrip=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int logo1=0x7f020012;
        public static final int logo2=0x7f020013;
        public static final int plus=0x7f020014;
        public static final int pwd=0x7f020015;
        public static final int pwdback=0x7f020016;
        public static final int pwdedit=0x7f020017;
        public static final int red=0x7f020018;
        public static final int redstrip=0x7f020019;
        public static final int restore=0x7f02001a;
    }
    public static final class id {
        public static final int adView=0x7f060013;
        public static final int addImage=0x7f06001f;
        public static final int amount=0x7f060030;
        public static final int back=0x7f060044;
        public static final int backupImage=0x7f06001e;
        public static final int button0=0x7f060043;
        public static final int button1=0x7f060033;
        public static final int button2=0x7f060034;
        public static final int button3=0x7f060035;
        public static final int button4=0x7f060048;
        public static final int button5=0x7f060049;
        public static final int button6=0x7f06004a;
        public static final int button7=0x7f060045;
        public static final int button8=0x7f060046;
        public static final int button9=0x7f060047;
        public static final int cancel=0x7f060027;
        public static final int checkBox=0x7f060038;
        public static final int creditrb=0x7f06002e;
        public static final int datePicker1=0x7f06002b;
        public static final int debitrb=0x7f06002f;
        public static final int editText1=0x7f060025;
        public static final int editText2=0x7f060031;
        public static final int finalBalText=0x7f060022;
        public static final int finalBalanceLayout=0x7f060004;
        public static final int final_balance=0x7f06001a;
        public static final int forgetpassword=0x7f06004b;
        public static final int headingLayout=0x7f060001;
        public static final int headingtext=0x7f060005;
        public static final int imageView=0x7f06004c;
        public static final int imageView1=0x7f060016;
        public static final int layout=0x7f06004f;
        public static final int linearLayout=0x7f060007;
        public static final int linearLayout1=0x7f060009;
        public static final int linearLayout2=0x7f06000b;
        public static final int linearLayout3=0x7f06000d;
        public static final int linearLayout4=0x7f06000f;
        public static final int linearLayout5=0x7f060011;
        public static final int linearLayout6=0x7f060015;
        public static final int linearLayout7=0x7f060017;
        public static final int linearLayoutBottom=0x7f060014;
        public static final int listView=0x7f060023;
        public static final int listView1=0x7f06001c;
        public static final int listViewCurr=0x7f060037;
        public static final int ll=0x7f060041;
        public static final int ll1=0x7f060032;
        public static final int ll23=0x7f06002d;
        public static final int ok=0x7f060042;
        public static final int popupleft1=0x7f06003a;
        public static final int popupleft2=0x7f06003b;
        public static final int popupleft21=0x7f06003d;
        public static final int popupleft22=0x7f06003e;
        public static final int popupleft23=0x7f06003f;
        public static final int popupleft24=0x7f060040;
        public static final int popupleft3=0x7f06003c;
        public static final int popupright1=0x7f060050;
        public static final int popupright2=0x7f060051;
        public static final int popupright3=0x7f060052;
        public static final int popupright4=0x7f060053;
        public static final int pwdedit=0x7f06004e;
        public static final int pwdtxt=0x7f06004d;
        public static final int rel=0x7f060039;
        public static final int restoreImage=0x7f060020;
        public static final int rl=0x7f060028;
        public static final int rl2=0x7f06002a;
        public static final int rl23=0x7f06002c;
        public static final int save=0x7f060026;
        public static final int savebutton=0x7f060036;
        public static final int scrollView1=0x7f060029;
        public static final int tableLayout1=0x7f060000;
        public static final int textView=0x7f060024;
        public static final int textView1=0x7f06000a;
        public static final int textView2=0x7f06000c;
        public static final int textView3=0x7f06000e;
        public static final int textView4=0x7f060010;
        public static final int textView5=0x7f060012;
        public static final int texthidden=0x7f06001d;
        public static final int topLayout=0x7f060021;
        public static final int topimage1=0x7f060002;
        public static final int topimage2=0x7f060003;
        public static final int total_credit=0x7f060018;
        public static final int total_debit=0x7f060019;
        public static final int view2=0x7f060008;
        public static final int view3=0x7f06001b;
        public static final int viewabove=0x7f060006;
    }
    public static final class layout {
        public static final int accountdetail=0x7f030000;
        public static final int accountdetail_element=0x7f030001;
        public static final int accountslist=0x7f030002;
        public static final int accountslist_element=0x7f030003;
        public static final int addaccount=0x7f030004;
        public static final int addtransaction=0x7f030005;
        public static final int apprater=0x7f030006;
        public static final int currency_pop_up=0x7f030007;
        public static final int currency_pop_up_row=0x7f030008;
        public static final int forgotpassword=0x7f030009;
        public static final int itemtouchpopup=0x7f03000a;
        public static final int leftimagepopup=0x7f03000b;
        public static final int leftimagepopup2=0x7f03000c;
        public static final int password=0x7f03000d;
        public static final int recovery=0x7f03000e;
        public static final int restore=0x7f03000f;
        public static final int restorelist_element=0x7f030010;
        public static final int rightimagepopup=0x7f030011;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
