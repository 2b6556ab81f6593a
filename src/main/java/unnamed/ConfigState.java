package unnamed;

/**
 * 宿主下发给业务模块的配置状态（LoadCallback4、IMainBusinessService.setConfigState）。
 */
public class ConfigState {
}
