-- manager 模块的表 (MariaDB / MySQL), 可重复执行
CREATE TABLE IF NOT EXISTS cus_pay_data_open (
	platform_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '平台id',
	order_no VARCHAR(64) COMMENT '订单号',
	PRIMARY KEY (platform_id),
	KEY idx_order_no (order_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='海关支付原始数据请求';

CREATE TABLE IF NOT EXISTS cus_req_record (
	request_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '请求id',
	status VARCHAR(16) COMMENT '状态 10000 成功 20000 失败',
	message VARCHAR(500) COMMENT '返回消息',
	mod_time DATETIME COMMENT '修改时间',
	PRIMARY KEY (request_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='海关请求记录';

CREATE TABLE IF NOT EXISTS sys_region (
	id BIGINT NOT NULL AUTO_INCREMENT,
	parent_id BIGINT COMMENT '上级地区id',
	name VARCHAR(100) COMMENT '名称',
	PRIMARY KEY (id),
	KEY idx_parent_id (parent_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='地区';

CREATE TABLE IF NOT EXISTS sys_log (
	id BIGINT NOT NULL AUTO_INCREMENT,
	username VARCHAR(50) COMMENT '用户名',
	operation VARCHAR(500) COMMENT '用户操作',
	create_date DATETIME COMMENT '创建时间',
	PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='系统日志';

CREATE TABLE IF NOT EXISTS sys_sms_log (
	id VARCHAR(32) NOT NULL,
	user_id BIGINT COMMENT '用户id',
	mobile VARCHAR(20) COMMENT '手机号码',
	content VARCHAR(500) COMMENT '短信内容',
	code VARCHAR(10) COMMENT '验证码',
	send_status VARCHAR(500) COMMENT '短信网关的返回',
	stime DATETIME COMMENT '发送时间',
	PRIMARY KEY (id),
	KEY idx_user_id (user_id, stime),
	KEY idx_mobile (mobile, stime)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='短信日志';

CREATE TABLE IF NOT EXISTS template_conf (
	id INT NOT NULL AUTO_INCREMENT,
	template_type INT NOT NULL COMMENT '消息模板类型',
	template_id VARCHAR(100) COMMENT '模板id',
	`desc` VARCHAR(255) COMMENT '描述',
	PRIMARY KEY (id),
	UNIQUE KEY uk_template_type (template_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='消息模板配置';
