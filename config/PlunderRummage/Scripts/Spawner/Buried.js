// Buried: the chest lies under grass, with dirt above it and around the spot.
function getWeight(difficulty) { return 1; }
function shouldGenerate(cell, difficulty) { return cell.getBlockId(0, cell.getTopBlock(0, 0) - 1, 0) == "minecraft:grass"; }

function generate(cell, difficulty) {
    var top = cell.getTopBlock(0, 0);
    var depth = difficulty == "Hard" ? 3 : 2;
    cell.placeTreasure(0, top - depth, 0);
    for (var y = top - depth + 1; y < top; y++) cell.setBlock(0, y, 0, "minecraft:dirt");
    for (var dx = -1; dx <= 1; dx++)
        for (var dz = -1; dz <= 1; dz++)
            cell.replace(dx, cell.getTopBlock(dx, dz) - 1, dz, "minecraft:grass", 0, "minecraft:dirt", 0);
}
