package unnamed;

/**
 * 业务模块给宿主的附加服务（IMainBusinessService.getServiceExtras，答题模块没有）。
 */
public class ServiceExtras {
}
