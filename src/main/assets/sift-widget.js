// The chart pages' drawing: every page draws its answer as a table of the result's display values, with a bar
// for the first number of each row on the chart pages (bar, column, trend), and reports its height to the app.
// A tapped row goes to the app (cuddleV2.clickthrough) to be drilled into; the multi-measure trend draws the
// measures chosen in its two dropdowns (cuddleV2.multiMeasureDropdownClicked, answered by changeMultiMeasureOption).
// A tapped column header asks the app for the column's settings (cuddleV2.columnSettingsClicked); the sort and the
// values kept that the user chooses come back in the table's state (vizState.columnSettings, by column), its pivot
// as the table's pivot.
var widget = {rows: [], shown: [], viz: {}, autoScale: false, pivot: null, chosen: {}, columnSettings: {}};

function renderWidget(data, viz, id, theme, params) {
    widget.rows = data || [];
    widget.viz = viz || {};
    widget.chosen = {};
    if (document.body.getAttribute('data-multi') === 'true') {
        measures().slice(0, 2).forEach(function (m, i) { widget.chosen['measure' + (i + 1)] = m; });
    }
    if (params && params.vizState) {
        try { widget.pivot = typeof params.vizState === 'string' ? JSON.parse(params.vizState) : params.vizState; } catch (e) {}
    }
    widget.columnSettings = (widget.pivot && widget.pivot.columnSettings) || {};
    draw();
}

function columns() {
    var pivot = widget.pivot && widget.pivot.modified;
    if (pivot && pivot.selected) {
        return pivot.selected.map(function (item) { return item.value; });
    }
    var all = widget.rows.length ? Object.keys(widget.rows[0]) : [];
    var chosen = Object.keys(widget.chosen).map(function (d) { return widget.chosen[d]; });
    return chosen.length ? all.filter(function (c) { return measures().indexOf(c) < 0; }).concat(chosen) : all;
}

function measures() {
    var row = widget.rows[0] || {};
    return Object.keys(row).filter(function (c) { return row[c] && row[c].type === 'NUMBER'; });
}

function clickRow(i) {
    if (window.cuddleV2) {
        cuddleV2.clickthrough(JSON.stringify(widget.shown[i]));
    }
}

// The rows with the kept values of each searched column, sorted by the sorted columns.
function shownRows() {
    var settings = Object.keys(widget.columnSettings).map(function (c) { return widget.columnSettings[c]; });
    var rows = widget.rows.filter(function (row) {
        return settings.every(function (s) {
            var kept = s.search && !s.search.disabled && s.search.list, cell = row[s.column.value];
            return !kept || kept.some(function (v) { return cell && v.label === cell.display; });
        });
    });
    settings.filter(function (s) { return s.sort && /ENDING$/.test(s.sort.order); }).forEach(function (s) {
        var sign = s.sort.order === 'DESCENDING' ? -1 : 1, c = s.column.value;
        rows.sort(function (a, b) {
            var x = a[c] && a[c].value, y = b[c] && b[c].value;
            return sign * (x > y ? 1 : x < y ? -1 : 0);
        });
    });
    return rows;
}

function openColumnSettings(c) {
    var s = widget.columnSettings[c] || {};
    var values = widget.rows.map(function (row) { return row[c] ? row[c].display : ''; })
        .filter(function (v, i, all) { return all.indexOf(v) === i; });
    cuddleV2.columnSettingsClicked(JSON.stringify({column: {label: c, value: c}, sort: {order: (s.sort && s.sort.order) || 'NONE'},
        search: {list: values.map(function (v) { return {label: v, value: v}; }), text: s.search && s.search.text, disabled: measures().indexOf(c) >= 0},
        pivot: pivotOn(c)}));
}

// The pivot on a column: the table keeps that attribute and the measures; a measure can't be pivoted on.
function pivotOn(c) {
    if (measures().indexOf(c) >= 0) {
        return {error: {detailMessage: c + ' is a measure: pivot on an attribute'}};
    }
    var settings = getVizSettings().tablePivot, keep = [c].concat(measures());
    settings.modified = {selected: settings.original.selected.filter(function (i) { return keep.indexOf(i.value) >= 0; }),
        unselected: settings.original.selected.filter(function (i) { return keep.indexOf(i.value) < 0; })};
    return {type: 'PIVOT', settings: settings};
}

function openDropdown(dropdown) {
    var options = measures().map(function (m) { return {name: m, displayName: m, selected: m === widget.chosen[dropdown]}; });
    cuddleV2.multiMeasureDropdownClicked(JSON.stringify({dropdown: dropdown, title: 'Measure', options: options}));
}

function changeMultiMeasureOption(dropdown, option) {
    widget.chosen[dropdown] = option.name;
    draw();
}

function draw() {
    var cols = columns();
    widget.shown = shownRows();
    var numbers = widget.shown.map(function (row) {
        var first = cols.filter(function (c) { return row[c] && typeof row[c].value === 'number'; })[0];
        return first ? row[first].value : 0;
    });
    var max = Math.max.apply(null, numbers.concat([1]));
    var min = widget.autoScale ? Math.min.apply(null, numbers) * 0.9 : 0;
    var bars = document.body.getAttribute('data-bars') === 'true';
    var html = Object.keys(widget.chosen).map(function (d) {
        return '<button onclick="openDropdown(\'' + d + '\')">' + widget.chosen[d] + ' &#9662;</button>';
    }).join('') + '<table><tr>' + cols.map(function (c) { return '<th onclick="openColumnSettings(\'' + c + '\')">' + c + '</th>'; }).join('') + (bars ? '<th></th>' : '') + '</tr>';
    widget.shown.forEach(function (row, i) {
        html += '<tr onclick="clickRow(' + i + ')">' + cols.map(function (c) { return '<td>' + (row[c] ? row[c].display : '') + '</td>'; }).join('');
        if (bars) {
            html += '<td><div class="bar" style="width:' + Math.round(100 * (numbers[i] - min) / (max - min || 1)) + 'px"></div></td>';
        }
        html += '</tr>';
    });
    document.getElementById('barId').innerHTML = html + '</table>';
    if (window.WebViewResizer) {
        window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);
    }
}

function getVizSettings() {
    var all = widget.rows.length ? Object.keys(widget.rows[0]) : [];
    var items = function (list) { return list.map(function (c) { return {label: c, list: [c], value: c}; }); };
    var original = {selected: items(all), unselected: []};
    var selected = columns();
    var modified = {selected: items(selected), unselected: items(all.filter(function (c) { return selected.indexOf(c) < 0; }))};
    return {tablePivot: {original: original, modified: modified}};
}

function autoScaleYAxis(flag) {
    widget.autoScale = flag === 'TRUE';
    draw();
}
