/*
 * Holds the app's server addresses as string constants, each tagged with a Chinese comment naming
 * its feature. Most are built by appending a "Controller/action" path to the base URL. The
 * "wx/index.php?a=..." entries have no scheme or host, so a caller must prefix them before use. A
 * few entries are prefixes meant to have a file name appended, plus one plain key.
 */
package com.norsavia.customer.http;

/**
 * Interface fields are implicitly public static final, so every entry here is a constant.
 */
public interface AppUrl {

	/**
	 * Ends with "/", so appended paths must not start with one; URL + "Order/look_car" gives
	 * ".../index.php/app/Order/look_car".
	 */
	final String URL = "https://bus-service.example/index.php/app/";

	/**
	 * Prefix for image paths; the trailing "/" lets a relative path be joined directly.
	 */
	final String URL_PIC = "https://bus-service.example/";//图片前缀

	/**
	 * Uses http and has no trailing "/", so an appended file name needs its own leading "/".
	 */
	final String URL_VOICE = "http://bus-service.example/Voice";//语音前缀

	/**
	 * Holds no address: the value is just its own name, usable as a key string.
	 */
	final String DOWNLOAD_PATH = "DOWNLOAD_PATH";

	/**
	 * Contract file prefix; a file name is appended after the trailing "/".
	 */
	final String DOWNLOAD_URL = "https://www.bus-docs.example/wx/pdf/";//合同前缀

	/**
	 * Concatenating two constants makes a compile-time constant that is inlined into calling
	 * classes. After editing URL, those classes must be recompiled to see the change.
	 */
	final String CHECKAPK=URL+"Versions/member";//检查更新

	final String LOOKCAR=URL+"Order/look_car";//派车单详情

	final String KEFUPHONE=URL+"Index/information";//客服电话

	final String BAOJIACONFIRM=URL+"Order/confirm_offer";//我确定合作


	final String PINJIA = URL + "VirtualOrder/virtual_appraise";//参考订单评价

	final String ZHUCE = URL + "Login/enroll";//注册验证码

	final String WEIXIN = URL + "Login/register";//微信注册和微信登陆

	final String BINDPHONE = URL + "Login/phone_real";//绑定手机

	final String LOGIN = URL + "Login/phone_login";//非微信登陆

	final String HEAD = URL + "User/user_portrait";//修改头像

	final String UPDATENAME = URL + "User/user_name";//修改昵称

	final String IDENTITY = URL + "Identity/identity";//选身份

	final String TAITOULIST = URL + "Invoice/user_invoice_list";//抬头列表

	final String ADDTAITOU = URL + "Invoice/user_invoice_add";//添加抬头

	final String EDITTAITOU = URL + "Invoice/user_invoice_save";//修改抬头

	final String DELETETAITOU = URL + "Invoice/user_invoice_del";//删除抬头

	final String HISTORYFAPIAOLIST = URL + "Invoice/user_invoice_log";//历史发票列表

	final String FPTEAM = URL + "Address/motorcade_address";//车队抬头

	final String FAPIAOLIST = URL + "Invoice/order_list";//发票中行程列表

	final String ADDFAPIAO = URL + "Invoice/invoice_add";//行程开发票

	final String ADDRESS_LIST = URL + "Address/user_address_list";//地址列表

	final String ADD_ADDRESS = URL + "Address/user_address_add";//新增地址

	final String EDIT_ADDRESS = URL + "Address/user_address_save";//修改地址

	final String DELETE_ADDRESS = URL + "Address/user_address_del";//删除地址

	final String LINKMANLIST = URL + "UserLinkman/linkman_list";//联系人列表

	final String ADDLINKMAN = URL + "UserLinkman/linkman_add";//添加联系人

	final String EDITLINKMAN = URL + "UserLinkman/linkman_save";//修改联系人

	final String DELETELINKMAN = URL + "UserLinkman/linkman_delete";//删除联系人

	final String FORGETPW = URL + "Login/password_edit";//忘记密码

	final String ZHUXIAO = URL + "User/user_cancel";//注销

	final String SHIMING = URL + "User/user_real";//实名认证

	final String SHIMING_COMPANY = URL + "User/company_real";//公司实名认证

	final String SHIMINGINFO = URL + "User/user_real_acquire";//获取审核信息

	final String CITYS = URL + "City/city_list";//城市列表

	final String AUDIO = URL + "Voice/voice";//语音上传

	final String SHISHIBAOJIA = URL + "UserNeed/add";//实时报价

	final String LINELIST = URL + "Line/line_list";//线路列表

	final String XIANLULIST = URL + "Line/client_line_car_list";//线路车辆列表

	final String ORDERLIST = URL + "Order/order_list";//订单列表

	final String BILLLIST = URL + "Bill/user_bank_list";//银行卡列表

	final String BANKARDADD = URL + "Bill/user_bank_add";//增加银行卡

	final String MYMONEY = URL + "Bill/user_tally_box";//钱包

	final String TIXIAN = URL + "Bill/user_getmoney";//提现

	final String TIXIANRECORD = URL + "Bill/user_getmoney_list";//提现记录列表

	final String DELETECARD = URL + "Bill/user_bank_del";//解绑银行卡

	final String TEAMLIST = URL + "EmptyCar/client_empty_car_list";//空车列表

	final String MYINFO = URL + "User/member";//个人信息

	final String PINLUN = URL + "Order/order_appraise";//乘客评车队

	final String SELECTHETONG = URL + "Order/contract";//选择合同

	final String CONFIRMORDER = URL + "Order/order_add";//确认订单

	final String ORDERDETAIL = URL + "Order/order_details";//订单详情

	final String QUICKSTATE = URL + "EmptyCar/empty_car_menu";//快捷状态列表

	/**
	 * Relative path whose action is picked by the "a" query parameter; it works only after being
	 * joined to a host.
	 */
	final String QIANDAO = "wx/index.php?a=app_every_day_sign";//签到

	final String QHT = "wx/index.php?a=app_zfym_shuju";//生成信息带合同页面

	final String QRQSHT = "wx/index.php?a=app_e_sign";//线上签合同

	final String NEW_TOUTIAO = URL + "News/news_title";//最新头条新闻

	final String BAOJIALIST = URL + "Order/look_order_offer";//查看报价

	final String SIGN = URL + "Contract/sign_b";//企业签订合同

	final String STAMP = URL + "Contract/stamp";//合同盖章

	final String TOUSULIST = URL + "Complain/complain_list";//投诉列表

	final String TOUSU = URL + "Complain/complain_add";//投诉

	final String EQBACCOUNT = URL + "Eqb/establish_user";//创建Eqb个人账户

	final String EQBCOMPANYACCOUNT = URL + "Eqb/establish_company_private";//创建Eqb企业账户

	final String EQBCOMPANYSEND = URL + "Eqb/establish_company";//上传营业执照到Eqb

	final String EQBCOMPANYURL = URL + "Eqb/pic_company";//上传营业执照userid

	final String EQBSEND = URL + "Eqb/seal_user";//上传个人签章到Eqb

	final String EQBSEAL = URL + "Eqb/seal_company";//上传企业签章到Eqb

	final String HETONGLIST = URL + "Contract/contract_list";//合同列表

	final String CONFIRMPHONE = URL + "Consult/present";//电话确认

	/**
	 * Absolute, and under "index.php/home" rather than "index.php/app", so it is not built from
	 * URL.
	 */
	final String NEWS = "http://bus-service.example/index.php/home/News/news_list";//最新行业

	final String PICS = URL + "Car/car_pic";//车图片

	final String CANKAOLIST = URL + "VirtualOrder/order_list";//参考订单列表

	final String CANKAODETAIL = URL + "VirtualOrder/order_details";//参考订单详情

	final String ISRENZHENG = URL + "user/user_authentication";//判断用户是否实名认证

	final String EQBURL = URL + "Eqb/pic_up";

	final String CANCELORDER = URL + "Order/order_cancel";//订单取消

	final String ORDERPAY = URL + "Order/order_pay";//订单支付

	final String ERWEIMA = URL + "Qrshare/getcode";

	final String QIANDAOHISTORY = "wx/index.php?a=app_cowbi_history";//签到积分记录

	final String REG = "wx/index.php?a=app_user_reg";//注册

	final String PHONE_REG = "wx/index.php?a=app_shoujiregist";//手机号登陆

	final String YUE = "wx/index.php?a=app_remaining_sum";//积分余额

	final String COUPONLIST = "wx/index.php?a=app_coupon_list";//优惠券列表

	final String KEYONGCOUPON = "wx/index.php?a=app_coupon_post";//适用优惠券列表

	final String BUYADDRESS = "wx/index.php?a=app_shop_add";//购买地址

	final String SHOPDRIVER1 = "wx/index.php?a=app_shangping";//购买下单

	final String YZM = URL + "Login/verification";//验证码

	//下面为消息推送
	final String MESSAGE_PUSH = "wx/index.php?a=app_push_list";//推送列表

	/**
	 * Uses the same relative "wx/index.php?a=..." form as the other push entry, so it needs the
	 * same host prefix.
	 */
	final String MESSAGE_DELETE = "wx/index.php?a=app_push_delete";//推送删除

	final String LOOKPINLUN = URL + "Order/look_order_appraise";//查看评分

	final String HEHUOREN = URL + "User/partner";//合伙人收益

	final String PARTNER_MONEY = URL + "Bill/partner_money_list";//合伙人收入记录

	final String PARTNER_LIST = URL + "User/partner_list";//合伙人列表

	final String ISHEHUOREN = URL + "User/partner_message";//判断审核状态

	//上传图片
	final String SFZ_UPLOAD = URL + "Pic/card_pic";//身份证识别

	/**
	 * Image upload endpoint on the base URL, like the ID-card upload above it.
	 */
	final String TOUSU_UPLOAD = URL + "Pic/complaint_pic";//投诉图片
}
