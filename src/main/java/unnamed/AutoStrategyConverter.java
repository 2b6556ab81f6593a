/*
 * Turns ad auto-strategy protobuf messages into ReportTemplate objects and renders a template back
 * into a short text summary. Strategy configs become Sections whose Rows come from convertGroups,
 * which fills each Row's Measurements through convertItems. Address entries become row-less backup
 * Sections. serialize reads only section titles and counts, so rows and measurements never reach
 * its output. All methods are static and keep no state, so they may be called in any order.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    /**
     * Address entries carry no strategy table, so rows are set to null explicitly and the URL goes
     * into the footer; title and order use the same fields as a strategy section.
     */
    private static ReportTemplate.Section convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress proto) {

        ReportTemplate.Section r = null;
        long aa = 0;

        aa = System.currentTimeMillis();
        ReportTemplate.Section section = new ReportTemplate.Section();
        section.setTitle(proto.getAutoStrategyId());
        section.setOrder(proto.getAdPositionType());
        section.setRows(null);
        section.setFooter(proto.getUrl());
        r= section;
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252762296l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return r;
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, so a Row built from a
     * group without details gets null measurements. Gap high maps to end, gap low to start,
     * ordinate to count and probability to value.
     */
    private static ArrayList<ReportTemplate.Measurement> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> protoItems){

        ArrayList<ReportTemplate.Measurement> r = null;
        long aa = 0;

        aa = System.currentTimeMillis();
        ArrayList<ReportTemplate.Measurement> list = null;

        if (protoItems != null && protoItems.size() > 0){
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : protoItems){
                ReportTemplate.Measurement m = new ReportTemplate.Measurement();
                // The int casts drop any fraction or high bits the proto values carry, so a
                // floating gap of 12.9 becomes 12.
                m.setEnd((int) item.getEcpmGapHigh());
                m.setStart((int) item.getEcpmGapLow());
                m.setCount(item.getOrdinate());
                m.setValue(item.getProbability());
                list.add(m);
            }
        }
        r = list;
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252762296l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return r;
    }

    /**
     * Like convertItems, this yields null for a null or empty group list. Abscissa maps to width,
     * bid price high to span and bid price low to index; the detail list becomes measurements and
     * the platform list is stored as labels.
     */
    private static ArrayList<ReportTemplate.Row> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> protoGroups){

        ArrayList<ReportTemplate.Row> r = null;
        long aa = 0;

        aa = System.currentTimeMillis();
        ArrayList<ReportTemplate.Row> list = null;

        if (protoGroups != null && protoGroups.size() > 0){
            list = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : protoGroups){
                ReportTemplate.Row row = new ReportTemplate.Row();
                row.setWidth(group.getAbscissa());
                row.setSpan((int) group.getBidPriceHigh());
                row.setIndex((int) group.getBidPriceLow());
                row.setMeasurements(convertItems(group.getAutoStrategyDetailsList()));
                row.setLabels(group.getAdPlatformsList());
                list.add(row);
            }
        }
        r= list;
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252762296l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return r;
    }

    /**
     * Null section lists count as zero. The output is the total count, then the main count and
     * main titles, then the backup count and backup titles, joined by decoded literal pieces; for
     * 2 main and 1 backup section the total written is 3.
     */
    public static String serialize(ReportTemplate reportTemplate){
        String r = null;
        long aa = 0;

        aa = System.currentTimeMillis();
        ArrayList<ReportTemplate.Section> mainSection = reportTemplate.getSections();
        ArrayList<ReportTemplate.Section> backSection = reportTemplate.getBackupSections();
        int mainCount = mainSection != null ? mainSection.size() : 0;
        int backCount = backSection != null ? backSection.size() : 0;
        int totalCount = mainCount + backCount;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(totalCount);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(mainCount);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        // The pieces around the title list are written only when the list is non-empty, so a zero
        // count is followed directly by the next piece.
        if (mainCount > 0){
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            for (ReportTemplate.Section section : mainSection){
                sb.append(section.getTitle());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        }
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(backCount);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        if (backCount > 0){
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            for (ReportTemplate.Section section : backSection){
                sb.append(section.getTitle());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        }
        String s = sb.toString();
        r = s;
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252762296l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return r;
    }

    /**
     * Generated protobuf list getters return empty lists rather than null, so both section lists
     * are normally set, possibly empty. A null resp throws before anything is built.
     */
    public static ReportTemplate parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {

        ReportTemplate r = null;
        long aa = 0;

        aa = System.currentTimeMillis();
        ReportTemplate tpl = new ReportTemplate();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = resp.getFlashList();
        if (flashList != null) {
            ArrayList<ReportTemplate.Section> mainSection = new ArrayList<>();
            // The list is attached before it is filled, so the adds below land in the list the
            // template holds.
            tpl.setSections(mainSection);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                ReportTemplate.Section section = new ReportTemplate.Section();
                section.setTitle(config.getAutoStrategyId());
                section.setOrder(config.getAdPositionType());
                section.setRows(convertGroups(config.getAdAutoStrategyTablesList()));
                mainSection.add(section);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = resp.getAddrList();
        if (addrList != null) {
            ArrayList<ReportTemplate.Section> backSection = new ArrayList<>();
            tpl.setBackupSections(backSection);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addrList) {
                backSection.add(convertAddress(address));
            }
        }
        r= tpl;
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252762296l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return r;
    }

    /**
     * 下载的策略文件（一张策略表）转为表格：标题为策略 id，顺序为广告位类型。
     */
    public static ReportTemplate.Section convert(AdAutoStrategyProto.AdAutoStrategy strategy) {
        ReportTemplate.Section section = new ReportTemplate.Section();
        section.setTitle(strategy.getAutoStrategyId());
        section.setOrder(strategy.getAdPositionType());
        // Rows end up null when the strategy has no tables, because convertGroups returns null
        // then.
        section.setRows(convertGroups(strategy.getAdAutoStrategyTablesList()));
        return section;
    }

    /**
     * 自动策略接口的应答转为模板：每张策略表为一个表格。
     */
    public static ReportTemplate convert(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // Only main sections are set here; this path never sets backup sections.
        ReportTemplate template = new ReportTemplate();
        ArrayList<ReportTemplate.Section> sections = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getStrategiesList()) {
            sections.add(convert(strategy));
        }
        template.setSections(sections);
        return template;
    }
}
