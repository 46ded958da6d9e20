/*
 * Integer action codes the game passes as the first argument of InterfaceUser.doOperate, one per
 * requested operation.
 */
package com.quabezo.ddz.define;

/*
 * doOperate 的操作码
 */
public class OperateDefine {
    public static final int SOO_SET_EXCH_RATION = 1;
    public static final int KICK_OFF_LINE = 2;
    public static final int SOO_CREATE_ROLE = 3;
    public static final int SOO_ENTER_GAME = 4;
    public static final int SOO_COMPANY_LV = 5;
}
