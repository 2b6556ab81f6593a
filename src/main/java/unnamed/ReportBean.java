package unnamed;

/**
 * 上报给服务器的数据对象的基类（fastjson 按字段注解序列化）。
 */
public class ReportBean {
}
