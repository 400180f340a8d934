/*
 * Carries one Ping An payment order between layers: merchant and shop ids, order number and type,
 * the amount breakdown, channel trade details, timing, status, WeChat-style signing values (appid,
 * timestamp, nonce, sign type, prepay id, signature) and audit fields. It is a plain mutable bean
 * with the implicit no-argument constructor and paired getters and setters. No method validates,
 * converts or derives anything, so each field holds exactly what its last setter received and
 * stays null until set. Because it is Serializable and every field type is serializable, whole
 * instances can be serialized.
 */
package com.ralrario.manager.manager.pingan.dto;

import java.io.Serializable;
import java.util.Date;

public class PinganPayOrderDto implements Serializable {

    /**
     * Fixed at 1 so the serialization identity of this class stays the same across recompiles;
     * changing it makes copies serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增Id
     */
    private Integer id;

    /**
     * 外部流水号
     */
    private String outNo;

    /**
     * 支付渠道名称
     */
    private String pmtName;

    /**
     * 支付渠道标识
     */
    private String pmtTag;

    /**
     * 商户ID
     */
    private Integer ordMctId;

    /**
     * 商家门店ID
     */
    private Integer ordShopId;

    /**
     * 订单币种
     */
    private String ordCurrency;

    /**
     * 货币符号
     */
    private String currencySign;

    /**
     * 订单号
     */
    private String ordNo;

    /**
     * 订单类型
     */
    private Integer ordType;

    /**
     * 源订单金额数
     */
    private Integer originalAmount;

    /**
     * 优惠券（活动）金额
     */
    private Integer discountAmount;

    /**
     * 抹零金额
     */
    private Integer ignoreAmount;

    /**
     * 渠道账号
     */
    private String tradeAccount;

    /**
     * 渠道交易流水号
     */
    private String tradeNo;

    /**
     * 交易金额数
     */
    private Integer tradeAmount;

    /**
     * 渠道交易二维码
     */
    private String tradeQrcode;

    /**
     * 金额，参考数据：1042
     */
    private String amount;

    /**
     * 订单时间（申请时间）
     */
    private Date tradeTime;

    /**
     * 支付成功时间
     */
    private Date tradePayTime;

    /**
     * 支付成功时间
     */
    private String payTime;

    /**
     * 订单交易状态
     */
    private Integer status;

    /**
     * 交易结果描述
     */
    private String tradeResult;

    /**
     * 微信SDK跳转地址
     */
    private String jsapiPayUrl;

    /**
     * 随机数
     */
    private String randStr;

    /**
     * APPID
     */
    private String appid;

    /**
     * 时间戳
     */
    private String timeStamp;

    /**
     * 随机字符串
     */
    private String noncestr;

    /**
     * 签名方式
     */
    private String signtype;

    /**
     * 预支付交易会话标识，如：wx201410272009395522657a690389285100
     */
    private String prepayId;

    /**
     * 签名字符串
     */
    private String paysign;

    /**
     * 创建人员
     */
    private String createrSn;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改人员
     */
    private String moderSn;

    /**
     * 修改时间
     */
    private Date modTime;

    /**
     * 时间戳
     */
    private Date tstm;

    /**
     * The id is an Integer, so null is accepted and stored as is; callers that unbox it must check
     * for null first.
     */
    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getId() {
        return this.id;
    }

    public void setOutNo(String outNo) {
        this.outNo = outNo;
    }


    public String getOutNo() {
        return this.outNo;
    }

    public void setPmtName(String pmtName) {
        this.pmtName = pmtName;
    }


    public String getPmtName() {
        return this.pmtName;
    }

    public void setPmtTag(String pmtTag) {
        this.pmtTag = pmtTag;
    }


    public String getPmtTag() {
        return this.pmtTag;
    }

    /**
     * Merchant and shop ids are stored independently; nothing here checks that the shop belongs to
     * the merchant.
     */
    public void setOrdMctId(Integer ordMctId) {
        this.ordMctId = ordMctId;
    }


    public Integer getOrdMctId() {
        return this.ordMctId;
    }

    public void setOrdShopId(Integer ordShopId) {
        this.ordShopId = ordShopId;
    }


    public Integer getOrdShopId() {
        return this.ordShopId;
    }

    public String getOrdCurrency() {
        return ordCurrency;
    }

    /**
     * The currency code and currencySign are separate fields; setting one never fills in the
     * other.
     */
    public void setOrdCurrency(String ordCurrency) {
        this.ordCurrency = ordCurrency;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setOrdNo(String ordNo) {
        this.ordNo = ordNo;
    }


    public String getOrdNo() {
        return this.ordNo;
    }

    public void setOrdType(Integer ordType) {
        this.ordType = ordType;
    }


    public Integer getOrdType() {
        return this.ordType;
    }

    /**
     * Amounts are whole Integer values; originalAmount, discountAmount, ignoreAmount and
     * tradeAmount are kept independent, and the class never checks or computes one from the
     * others.
     */
    public void setOriginalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }


    public Integer getOriginalAmount() {
        return this.originalAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }


    public Integer getDiscountAmount() {
        return this.discountAmount;
    }

    public void setIgnoreAmount(Integer ignoreAmount) {
        this.ignoreAmount = ignoreAmount;
    }


    public Integer getIgnoreAmount() {
        return this.ignoreAmount;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }


    public String getTradeAccount() {
        return this.tradeAccount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }


    public String getTradeNo() {
        return this.tradeNo;
    }

    public void setTradeAmount(Integer tradeAmount) {
        this.tradeAmount = tradeAmount;
    }


    public Integer getTradeAmount() {
        return this.tradeAmount;
    }

    public void setTradeQrcode(String tradeQrcode) {
        this.tradeQrcode = tradeQrcode;
    }


    public String getTradeQrcode() {
        return this.tradeQrcode;
    }


    public String getAmount() {
        return amount;
    }

    /**
     * Unlike the Integer amount fields, amount is a String and is stored without parsing, so a
     * value such as 1042 stays text and is never compared with tradeAmount.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later changes to that Date also
     * change this order; the same holds for every Date setter and getter here.
     */
    public void setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradePayTime(Date tradePayTime) {
        this.tradePayTime = tradePayTime;
    }


    public Date getTradePayTime() {
        return this.tradePayTime;
    }

    /**
     * payTime is a String kept apart from the Date tradePayTime; setting one does not update the
     * other.
     */
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }


    public String getPayTime() {
        return this.payTime;
    }

    /**
     * Any Integer, null included, is stored; no range of status codes is enforced here.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }


    public Integer getStatus() {
        return this.status;
    }

    public void setTradeResult(String tradeResult) {
        this.tradeResult = tradeResult;
    }


    public String getTradeResult() {
        return this.tradeResult;
    }

    public void setJsapiPayUrl(String jsapiPayUrl) {
        this.jsapiPayUrl = jsapiPayUrl;
    }


    public String getJsapiPayUrl() {
        return this.jsapiPayUrl;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }


    public String getRandStr() {
        return this.randStr;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }


    public String getAppid() {
        return this.appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }


    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * timeStamp is a String and is separate from the Date field tstm; this class never keeps the
     * two in step.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNoncestr() {
        return this.noncestr;
    }

    public void setSigntype(String signtype) {
        this.signtype = signtype;
    }


    public String getSigntype() {
        return this.signtype;
    }

    /**
     * Stored as given; the shape shown in the field comment is not checked.
     */
    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }


    public String getPrepayId() {
        return this.prepayId;
    }

    /**
     * The signature is stored as received; this class neither computes it nor verifies it against
     * the other signing fields.
     */
    public void setPaysign(String paysign) {
        this.paysign = paysign;
    }


    public String getPaysign() {
        return this.paysign;
    }

    /**
     * Audit fields are set only through their plain setters; nothing here fills the creator,
     * modifier or their times automatically.
     */
    public void setCreaterSn(String createrSn) {
        this.createrSn = createrSn;
    }


    public String getCreaterSn() {
        return this.createrSn;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }


    public Date getCreateTime() {
        return this.createTime;
    }

    public void setModerSn(String moderSn) {
        this.moderSn = moderSn;
    }


    public String getModerSn() {
        return this.moderSn;
    }

    public void setModTime(Date modTime) {
        this.modTime = modTime;
    }


    public Date getModTime() {
        return this.modTime;
    }

    public void setTstm(Date tstm) {
        this.tstm = tstm;
    }


    /**
     * Returns the stored Date reference, or null if it was never set.
     */
    public Date getTstm() {
        return this.tstm;
    }
}
