// Simple: once its chest is hidden, the map names the search region.
var Tags = Java.type("com.teltavel.guffcore.utility.TaggingUtility");
var ArrayList = Java.type("java.util.ArrayList");

function getWeight(difficulty) { return 1; }
function shouldGenerateChest(map, world, player) { return true; }
function onTypeSelected(map) {}
function onMapActivate(map, world, player) {}

function region(map) {
    return "Search within " + Tags.getInt(map, "mapInfo", "range") + " blocks of (" + Tags.getInt(map, "mapInfo", "regionX") + ", " + Tags.getInt(map, "mapInfo", "regionZ") + ")";
}

function playerActivateString(map, world, player) {
    return region(map);
}

function getTipStrings(map) {
    var tips = new ArrayList();
    if (Tags.getBoolean(map, "mapInfo", "generateCoords")) tips.add(region(map));
    return tips;
}
