package com.privaria.hshlife.ui.takeout.orderconfirm;

import java.io.Serializable;

/**
 * 发票信息
 */
public class InvoiceInfo implements Serializable
{

	/**
	 * A fixed serial id keeps serialized copies readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = -3616147512444333841L;


	/**
	 * type and billForm are integer codes whose values are set elsewhere.
	 */
	public int type;

	public int billForm;//发票形式

	/** 发票抬头 */
	public String title;
	public String companyName;
	public String taxerid;//纳税人识别号
	public String mobile;//手机
	public String address;//地址
	public String bank;//开户行
	public String bankAccount;//银行账号
	public String taker; //收票人
	public String rePhone;//收票人电话号码

}
